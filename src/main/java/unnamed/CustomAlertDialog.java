package unnamed;


import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import walking.weightloss.walk.tracker.R;

/**
 * Custom alert dialog.
 *
 * With helpful Builder to ease set data
 */
public class CustomAlertDialog extends androidx.appcompat.app.AlertDialog implements View.OnClickListener {
    public static final String TAG = StringDecoder.decode("", "");

    private String title;
    private String message;

    private CharSequence positiveText;
    private CharSequence negativeText;
    
    private TextView titleView;
    private TextView messageView;

    private View positiveButton;
    private TextView positiveTextView;
    private ImageView closeView;

    private TextView negativeView;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    private int positiveBackgroundRes = -1;
    private int positiveTextColor = -1;

    /**
     * Constructor
     * @param context context
     */
    protected CustomAlertDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        bindViews(view);
        initDefaults();
        setView(view);
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.title);
        messageView = (TextView) view.findViewById(R.id.tv_message);

        positiveButton = view.findViewById(R.id.btn_positive);
        negativeView = (TextView) view.findViewById(R.id.tv_negative);
        positiveTextView = (TextView) view.findViewById(R.id.tv_positive);
        
        closeView = (ImageView) view.findViewById(R.id.iv_close);
    }

    private void initDefaults() {

    }

    /**
     * Apply current display content
     */
    private void applyContent() {
        titleView.setText(title);
        messageView.setText(message);
        
        positiveTextView.setText(positiveText);
        negativeView.setText(negativeText);

        if (positiveBackgroundRes != -1) {
            positiveButton.setBackgroundResource(positiveBackgroundRes);
        }
        if (positiveTextColor != -1) {
            positiveTextView.setTextColor(getContext().getResources().getColor(positiveTextColor));
        }

        positiveButton.setOnClickListener(this);
        negativeView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_positive:
                if (positiveListener != null) {
                    positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
                break;

            case R.id.tv_negative:
                if (negativeListener != null) {
                    negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
                break;

            case R.id.iv_close:
                cancel();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.no_color));
        }
    }

    /**
     * Custom Alert Dialog Builder
     * You must call show method to display dialog
     */
    public static class Builder {
        private Context context;

        private String title;
        private String message;
        private CharSequence positiveText;
        private CharSequence negativeText;

        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        private DialogInterface.OnCancelListener cancelListener;

        private int positiveBackgroundRes = -1;
        private int positiveTextColor = -1;

        /**
         * Set context for {@link CustomAlertDialog}
         * @param context Current activity
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Create an {@link CustomAlertDialog} with chain builder
         * @param context context
         * @return {@link CustomAlertDialog}
         */
        public CustomAlertDialog create(Context context) {
            CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.title = title;
            dialog.message = message;
            dialog.positiveText = positiveText;
            dialog.positiveListener = positiveListener;
            dialog.negativeText = negativeText;
            dialog.negativeListener = negativeListener;
            dialog.positiveBackgroundRes = positiveBackgroundRes;
            dialog.positiveTextColor = positiveTextColor;
            dialog.setOnDismissListener(dismissListener);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnCancelListener(cancelListener);
            return dialog;
        }

        /**
         * Set the dialog can cancel by pressing back key
         * @param cancelable true to make it cancelable
         * @return This builder
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set message for this dialog
         * @param id id
         * @return This builder
         */
        public Builder setMessage(@StringRes int id) {
            this.message = context.getResources().getString(id);
            return this;
        }

        /**
         * Set message for this dialog
         * @param message message
         * @return This builder
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set negative button text for this dialog
         * @param id id
         * @param listener listener
         * @return This builder
         */
        public Builder setNegativeButton(@StringRes int id, final DialogInterface.OnClickListener listener) {
            this.negativeText = context.getResources().getString(id);
            this.negativeListener = listener;
            return this;
        }


        /**
         * Set negative button text for this dialog
         * @param negativeButtonText negative button text
         * @param listener listener
         * @return This builder
         */
        public Builder setNegativeButton(String negativeButtonText, final DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Set cancel listener for this dialog
         * @param listener listener
         * @return This builder
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Set can cancel by touch outside of this dialog
         * @param canceledOnTouchOutside true if can cancel this dialog by touching outside
         * @return This builder
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Set positive button text
         * @param id id
         * @param textColor text color resource id
         * @param backgroundRes background resource id
         * @param listener listener
         * @return This builder
         */
        public Builder setPositiveButton(@StringRes int id,
                                         int textColor,
                                         int backgroundRes,
                                         final DialogInterface.OnClickListener listener) {

            this.positiveText = context.getResources().getString(id);
            this.positiveTextColor = textColor;
            this.positiveBackgroundRes = backgroundRes;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set positive button text
         * @param positiveButtonText positive button text
         * @param listener listener
         * @return This builder
         */
        public Builder setPositiveButton(String positiveButtonText, final DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set title for this dialog
         * @param id id
         * @return This builder
         */
        public Builder setTitle(@StringRes int id) {
            this.title = context.getResources().getString(id);
            return this;
        }

        /**
         * Set title for this dialog
         * @param title title
         * @return This builder
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Show dialog with builder data
         * @param context context
         * @return {@link CustomAlertDialog}
         */
        public CustomAlertDialog show(Context context) {
            CustomAlertDialog dialog = create(context);
            dialog.applyContent();
            dialog.show();
            return dialog;
        }
    }
}
