// Stand-in for com.afollestad:material-dialogs (core 0.9.x) MaterialDialog and its Builder: the served AAR needs the
// old support library, which cannot live beside AndroidX. A plain android.app.Dialog with title, content, custom view,
// list adapter and positive/negative buttons; only the members the app calls.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaterialDialog extends Dialog implements View.OnClickListener {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    protected final Builder builder;
    private final Button positiveButton;
    private final Button negativeButton;
    private final View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, pad, 0, pad / 3);

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setPadding(pad, 0, pad, pad / 2);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            content.setPadding(pad, 0, pad, pad / 2);
            root.addView(content);
        }

        View custom = builder.customView;
        if (custom == null && builder.customViewRes != 0) {
            custom = LayoutInflater.from(context).inflate(builder.customViewRes, root, false);
        }
        customView = custom;
        if (custom != null) {
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(custom);
                root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            } else {
                root.addView(custom);
            }
        }

        if (builder.adapter != null) {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(builder.layoutManager != null ? builder.layoutManager : new LinearLayoutManager(context));
            list.setAdapter(builder.adapter);
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(pad / 3, 0, pad / 3, 0);
        negativeButton = addButton(buttons, builder.negativeText, DialogAction.NEGATIVE);
        positiveButton = addButton(buttons, builder.positiveText, DialogAction.POSITIVE);
        root.addView(buttons);

        setContentView(root);
        setCancelable(builder.cancelable);
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
    }

    private Button addButton(LinearLayout bar, CharSequence text, DialogAction action) {
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTag(action);
        button.setOnClickListener(this);
        button.setVisibility(text != null ? View.VISIBLE : View.GONE);
        bar.addView(button);
        return button;
    }

    @Override
    public void onClick(View v) {
        DialogAction action = (DialogAction) v.getTag();
        SingleButtonCallback callback = action == DialogAction.POSITIVE ? builder.onPositive : builder.onNegative;
        if (callback != null) {
            callback.onClick(this, action);
        }
        // Every click dismisses here, even when no callback is set. The library dismisses only
        // when its autoDismiss option is on, though that option is on by default.
        dismiss();
    }

    public final View getCustomView() {
        return customView;
    }

    public final View getActionButton(DialogAction which) {
        // NEUTRAL gives null in this stub because no neutral button is ever built. The library
        // returns its neutral button instead.
        return which == DialogAction.POSITIVE ? positiveButton : which == DialogAction.NEGATIVE ? negativeButton : null;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected View customView;
        protected int customViewRes;
        protected boolean wrapInScrollView;
        protected RecyclerView.Adapter<?> adapter;
        protected RecyclerView.LayoutManager layoutManager;
        protected SingleButtonCallback onPositive;
        protected SingleButtonCallback onNegative;
        protected DialogInterface.OnDismissListener dismissListener;
        protected boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence message) {
            this.positiveText = message;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(context.getText(negativeRes));
        }

        public Builder negativeText(CharSequence message) {
            this.negativeText = message;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.customView = null;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.customViewRes = 0;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
