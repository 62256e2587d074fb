package walking.weightloss.walk.tracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import unnamed.BaseActivity;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.MessageHelper;
import unnamed.HeightPickerDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.MenuDialogs;
import unnamed.LanguageUtils;
import unnamed.StepUtils;
import unnamed.StringDecoder;
import unnamed.ScreenSetup;
import unnamed.UnitConverter;
import walking.weightloss.walk.tracker.R;

public class StepLengthActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private ActionBar actionBar;
    private TextView heightInfoText;
    private TextView stepLengthText;
    private TextView confirmButton;
    private ImageView increaseButton;
    private ImageView decreaseButton;
    private SwitchCompat defaultSwitch;
    private View stride_not_reasonable_alert;

    private float height;
    private float stepLength;
    private int unit;
    private boolean defaultChecked = false;

    private float savedHeight;
    private float savedStepLength;
    private int savedUnit;
    private boolean heightChanged = false;

    private MaterialDialog pendingDialog = null;

    @Override
    public String getPageName() {
        return StringDecoder.decode("", "");
    }

    @Override
    protected boolean isBackArrowVisible() {
        return false;
    }

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    @Override
    public boolean isTransparentEnabled() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!handleUnsavedChanges()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_height_info:
                pickHeight();
                break;
            case R.id.tv_step_length:
                pickStepLength();
                break;
            case R.id.iv_step_length_increase:
                adjustStepLength(1);
                break;
            case R.id.iv_step_length_decrease:
                adjustStepLength(-1);
                break;
            case R.id.sc_button:
                toggleDefaultLength();
                break;
            case R.id.tv_confirm_button:
                saveAndFinish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        LanguageUtils.applyLanguage(this);
        setContentView(R.layout.activity_step_length);

        bindViews();
        setupUi();
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        heightInfoText = (TextView) findViewById(R.id.tv_height_info);
        stepLengthText = (TextView) findViewById(R.id.tv_step_length);
        confirmButton = (TextView) findViewById(R.id.tv_confirm_button);
        increaseButton = (ImageView) findViewById(R.id.iv_step_length_increase);
        decreaseButton = (ImageView) findViewById(R.id.iv_step_length_decrease);
        defaultSwitch = (SwitchCompat) findViewById(R.id.sc_button);
        stride_not_reasonable_alert = findViewById(R.id.ll_stride_not_reasonable_alert);
    }

    private void setupUi() {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            CharSequence title = StepUtils.makeTypefaceSpan(
                    getString(R.string.step_length_title).toUpperCase(),
                    getString(R.string.font_title));
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backarrow);
        }

        heightInfoText.setOnClickListener(this);
        stepLengthText.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        defaultSwitch.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        stepLength = StepUtils.getStepStrideValue(this);
        unit = StepUtils.getUnitType(this);
        showStepLength(StepUtils.formatHeight(this, stepLength, unit));

        height = StepUtils.getHeight(this);
        showHeightInfo(StepUtils.formatHeight(this, height, unit));

        defaultChecked = StepUtils.getBoolPref(this,
                StringDecoder.decode("", ""), true);

        savedUnit = unit;
        savedStepLength = stepLength;
        savedHeight = height;

        defaultSwitch.setChecked(defaultChecked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!handleUnsavedChanges()) {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean handleUnsavedChanges() {
        float currentHeight = height;
        float currentStepLength = stepLength;
        boolean checked = defaultChecked;
        if (defaultSwitch != null) {
            checked = defaultSwitch.isChecked();
        }

        boolean changed = (savedHeight != currentHeight)
                || (savedStepLength != currentStepLength)
                || (savedUnit != unit)
                || (defaultChecked != checked);

        if (!changed) {
            MessageHelper.logEvent(this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    null);
            return false;
        }

        // there are unsaved changes — avoid re-creating dialog if already visible
        if (pendingDialog != null && pendingDialog.isShowing()) {
            return true;
        }

        pendingDialog = MenuDialogs.createBaseDialog(this)
                .content(R.string.discard_changes_message)
                .positiveText(R.string.dialog_save)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        saveAndFinish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        MessageHelper.logEvent(
                                StepLengthActivity.this,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                null);
                        finish();
                    }
                })
                .build();

        pendingDialog.show();
        return true;
    }

    // Save user's height and step stride preferences and finish the activity.
    private void saveAndFinish() {
        float heightValue = height;
        float stepLengthValue = stepLength;

        // If unit == 0 keep raw values; otherwise round the converted values
        if (unit != 0) {
            heightValue = Math.round(UnitConverter.inchToCm(height));
            stepLengthValue = Math.round(UnitConverter.inchToCm(stepLength));
        }

        boolean isDefault = defaultSwitch.isChecked();

        StepUtils.putBooleanPref(this,
                StringDecoder.decode("", ""),
                isDefault);

        StepUtils.setStepStride(this, stepLength, unit);

        String eventName;
        long label;
        if (!isDefault) {
            eventName = StringDecoder.decode("", "");
            label = (long) stepLengthValue;
            MessageHelper.logEvent(this, eventName,
                    StringDecoder.decode("", ""),
                    "", label);
        } else {
            eventName = StringDecoder.decode("", "");
            label = (long) stepLengthValue;
            MessageHelper.logEvent(this, eventName,
                    StringDecoder.decode("", ""),
                    "", label);
        }

        if (heightChanged) {
            StepUtils.setHeight(this, height, unit, true);
            MessageHelper.logEvent(this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    "",
                    (long) heightValue);
        }

        Intent i = new Intent(StringDecoder.decode("", ""));
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
        finish();
    }

    private void showHeightInfo(String raw) {
        String cleaned = raw.replaceAll(" ", "");
        String plain = getString(R.string.height_info, cleaned);

        SpannableString spannable = new SpannableString(plain);

        int start = plain.indexOf(cleaned);
        int len = cleaned.length();

        UnderlineSpan underline = new UnderlineSpan();
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

        spannable.setSpan(underline, start, start + len, flags);
        int color = -16028459;
        spannable.setSpan(new ForegroundColorSpan(color), start, start + len, flags);
        spannable.setSpan(new RelativeSizeSpan(1.25F), start, start + len, flags);

        heightInfoText.setText(spannable);
    }

    private void showStepLength(String raw) {
        SpannableString spannable = new SpannableString(raw);
        float scale = 1.625f;
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

        String[] tokens = raw.split(StringDecoder.decode("", ""));
        switch (tokens.length) {
            case 2:
                int tokenPos = raw.indexOf(tokens[1]);
                spannable.setSpan(new RelativeSizeSpan(scale), 0, tokenPos + 1, flags);
                break;
            case 3:
                int firstToken = raw.indexOf(tokens[1]);
                int secondToken = raw.indexOf(tokens[2]);
                spannable.setSpan(new RelativeSizeSpan(scale), 0, firstToken + 1, flags);
                spannable.setSpan(new RelativeSizeSpan(scale),
                        firstToken + tokens[1].length(), secondToken + 1, flags);
                break;
        }

        stepLengthText.setText(spannable);
    }

    private void pickHeight() {
        MaterialDialog.Builder builder = MenuDialogs.createNumberPickerDialog(this)
                .positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_cancel);

        builder.title(R.string.height_picker_title)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        int prevUnit = unit;
                        HeightPickerDialog picker = (HeightPickerDialog) dialog;

                        int chosenUnit = picker.getUnitIndex();
                        float chosenValue;
                        if (chosenUnit == 0) {
                            chosenValue = picker.getMetricValue();
                        } else {
                            chosenValue = picker.getImperialValue();
                        }

                        height = chosenValue;
                        unit = chosenUnit;

                        showHeightInfo(StepUtils.formatHeight(dialog.getContext(), height, unit));
                        heightChanged = true;
                        confirmButton.setVisibility(View.VISIBLE);

                        if (defaultSwitch.isChecked()) {
                            // Height changed and step length set to follow default -> update stride automatically
                            stepLength = StepUtils.strideFromHeight(dialog.getContext(), height);
                            showStepLength(StepUtils.formatHeight(dialog.getContext(), stepLength, unit));
                        } else if (prevUnit != unit) {
                            stepLength = StepUtils.clampValue(stepLength, prevUnit, true, 10, 100);
                            showStepLength(StepUtils.formatHeight(dialog.getContext(), stepLength, unit));
                        }
                    }
                });

        new HeightPickerDialog(this, builder, true, false, true, height, unit).show();
    }

    private void pickStepLength() {
        MaterialDialog.Builder builder = MenuDialogs.createNumberPickerDialog(this)
                .positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_cancel);

        builder.title(R.string.step_length_title)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        int prevUnit = unit;
                        HeightPickerDialog picker = (HeightPickerDialog) dialog;
                        int chosenUnit = picker.getUnitIndex();
                        float chosenValue;
                        if (chosenUnit == 0) {
                            chosenValue = picker.getMetricValue();
                        } else {
                            chosenValue = picker.getImperialValue();
                        }

                        stepLength = chosenValue;
                        unit = chosenUnit;

                        showStepLength(StepUtils.formatHeight(dialog.getContext(), stepLength, unit));
                        confirmButton.setVisibility(View.VISIBLE);

                        // 判断步幅长度是否修改

                        boolean changed = (unit == savedUnit && stepLength != savedStepLength)
                                || (unit != savedUnit && StepUtils.clampValue(stepLength, unit, true, 10, 100) != savedStepLength);
                        if (changed && defaultSwitch.isChecked()) {
                            defaultSwitch.setChecked(false);
                        }

                        if (prevUnit != unit) {
                            heightChanged = true;
                            height = StepUtils.clampValue(height, prevUnit, true, 25, 250);
                            showHeightInfo(StepUtils.formatHeight(dialog.getContext(), height, unit));
                        }
                    }
                });

        new HeightPickerDialog(this, builder, true, false, false, stepLength, unit).show();
    }

    private void adjustStepLength(int delta) {
        float newValue = stepLength + delta;
        if (!isLengthReasonable(newValue, unit)) {
            return;
        } else {
            stepLength = newValue;
            showStepLength(StepUtils.formatHeight(this, stepLength, unit));
            if (defaultSwitch.isChecked()) {
                defaultSwitch.setChecked(false);
            }
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    private void toggleDefaultLength() {
        if (defaultSwitch.isChecked()) {
            stepLength = StepUtils.strideFromHeight(this, height);
            showStepLength(StepUtils.formatHeight(this, stepLength, unit));
        }
        confirmButton.setVisibility(View.VISIBLE);
    }

    private boolean isLengthReasonable(float candidate, int unitType) {
        float roundedCandidate = Math.round(candidate);
        float clamped = StepUtils.clampValue(roundedCandidate, unitType, false, 10, 100);
        if (roundedCandidate != clamped) {
            stride_not_reasonable_alert.setVisibility(View.VISIBLE);
            stride_not_reasonable_alert.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stride_not_reasonable_alert.setVisibility(View.INVISIBLE);
                }
            }, 2000L);
            return false;
        }
        return true;
    }
}
