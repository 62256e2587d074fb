/*
 * Builds a list of six text-to-speech setting rows, shows them through SettingAdapter and handles
 * taps on them. Each row's id is the ordinal of a SettingType, and onItemClick finds the tapped
 * row in items and turns its id back into that type with SettingType.fromId. It then switches on
 * the type and calls the matching entry of the g class. buildItems clears and refills the same
 * items list each time, so refreshItems only has to call notifyDataSetChanged. When the
 * "key_extra" argument is true, setupList calls switchEngine straight after the list is attached.
 */
package walking.weightloss.walk.tracker.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zj.lib.tts.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.TTSConfigActivity;
import walking.weightloss.walk.tracker.adapter.ItemClickSource;
import walking.weightloss.walk.tracker.adapter.SettingAdapter;
import walking.weightloss.walk.tracker.model.SettingItem;
import walking.weightloss.walk.tracker.model.SettingType;
import unnamed.ContentFragment;
import unnamed.MessageHelper;

public class TTSConfigFragment extends ContentFragment implements ItemClickSource.OnItemClickListener {


    RecyclerView settingsList;
    SettingAdapter adapter;
    /**
     * buildItems clears and refills this list in place, and onItemClick reads it by adapter
     * position, so its order is the order in which rows are matched to taps.
     */
    List<SettingItem> items = new ArrayList<>();
    /**
     * Read from "key_extra" in onCreate, and false when there are no arguments.
     */
    boolean showEngineSwitch = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            this.showEngineSwitch = arguments.getBoolean("key_extra", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        bindViews(view);

        setupList();

        return view;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.tts_option);
    }

    private void bindViews(View rootView) {
        settingsList = (RecyclerView) rootView.findViewById(R.id.rv_setting_list);
    }

    private void buildItems(List<SettingItem> items) {
        Context context = getContext();
        // Clearing first lets refreshItems call this again without doubling the rows.
        items.clear();

        // 语音测试
        {
            SettingItem item = new SettingItem();

            item.setType(0);
            item.setTitle(context.getString(R.string.tts_test));
            // The id is the enum ordinal, and onItemClick converts it back with
            // SettingType.fromId, so both directions must use the same SettingType.
            item.setId(SettingType.TTS_TEST.ordinal());
            item.setIconRes(R.drawable.icon_10);

            items.add(item);
        }

        // TTS 引擎设置
        {
            SettingItem item = new SettingItem();

            item.setType(0);
            item.setTitle(context.getString(R.string.select_tts));
            item.setId(SettingType.TTS_ENGINE.ordinal());
            item.setIconRes(R.drawable.icon_06);
            item.setSummary(g.c(context));

            items.add(item);
        }

        // 下载引擎
        {
            SettingItem item = new SettingItem();

            item.setType(0);
            item.setTitle(context.getString(R.string.download_tts));
            item.setId(SettingType.TTS_DOWNLOAD_ENGINE.ordinal());
            item.setIconRes(R.drawable.icon_09);

            items.add(item);
        }

        // TTS 语音
        {
            SettingItem item = new SettingItem();

            item.setType(0);
            item.setIconRes(R.drawable.icon_12);
            item.setTitle(context.getString(R.string.tts_name));
            item.setId(SettingType.TTS_VOICE.ordinal());

            String ttsVoice = g.d(context);
            // An empty result shows the app's default text instead of a language name.
            if (ttsVoice.equals("")) {
                item.setSummary(getString(R.string.default_text));
            } else {
                // The value is split on "-". "en-US" becomes language "en" and country "US", shown
                // as "English - United States" in the current UI locale, while "fr" alone shows
                // just "French". A string that splits into nothing, such as "-", is shown as it
                // is.
                String[] ttsArr = ttsVoice.split("-");
                Locale currentLocale = getResources().getConfiguration().locale;

                if (ttsArr.length == 1) {
                    item.setSummary(new Locale(ttsArr[0]).getDisplayLanguage(currentLocale));
                } else if (ttsArr.length > 1) {
                    Locale locale = new Locale(ttsArr[0], ttsArr[1]);
                    item.setSummary(locale.getDisplayLanguage(currentLocale) + " - " + locale.getDisplayCountry(currentLocale));
                } else {
                    item.setSummary(ttsVoice);
                }
            }

            items.add(item);
        }

        // 下载语音
        {
            SettingItem item = new SettingItem();
            item.setType(0);
            item.setTitle(context.getString(R.string.tts_data));
            item.setId(SettingType.TTS_DOWNLOAD_VOICE.ordinal());
            item.setIconRes(R.drawable.icon_13);

            items.add(item);
        }

        // 访问 TTS 设置
        {
            SettingItem item = new SettingItem();

            item.setType(0);
            item.setTitle(context.getString(R.string.device_tts_setting));
            item.setId(SettingType.TTS_GO_SYS_SETTING.ordinal());
            item.setIconRes(R.drawable.icon_14);

            items.add(item);
        }
    }

    private void setupList() {
        Context context = getContext();

        // The rows are built before the adapter is created, so the first layout already has all
        // six entries.
        buildItems(items);

        this.adapter = new SettingAdapter(context, items);

        this.adapter.setOnItemClickListener(this);

        settingsList.setAdapter(adapter);
        settingsList.setLayoutManager(new LinearLayoutManager(context));

        // Runs only after the adapter and layout manager are set, so the list is already in place
        // when the engine switch starts.
        if (showEngineSwitch) {
            switchEngine();
        }
    }

    private void refreshItems() {
        buildItems(items);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(ItemClickSource source, int position, Object item) {
        // Negative positions are ignored, so no lookup into items happens for them.
        if (position >= 0) {
            SettingItem settingItem = items.get(position);
            SettingType settingType = SettingType.fromId(settingItem.getId());

            Context context = getActivity();

            // Analytics
            if (settingType != SettingType.VERSION) {
                MessageHelper.logEvent(getActivity(),
                               "点击",
                               "TTS设置界面",
                               settingType.name(),
                               null);
            }

            // Types that have no case here do nothing beyond the analytics log.
            switch (settingType) {
                case TTS_TEST:
                    g.a(context).a(context.getString(R.string.ttslib_test_result_tip));
                    break;
                case TTS_ENGINE:
                    // The activity is started with true, and then the current process is killed,
                    // so nothing after these calls runs in this process.
                    TTSConfigActivity.start(context, true);

                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    break;
                case TTS_DOWNLOAD_ENGINE:
                    g.b(context);
                    break;
                case TTS_VOICE:
                    // When the dialog listener fires, it sets a callback on field a that speaks
                    // the test tip and then clears the field, and it rebuilds the rows so the
                    // voice summary shows the new value.
                    g.a(context).a(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This takes the fragment's context at the time of the click instead
                            // of the context that was captured when the row was tapped.
                            Context context = TTSConfigFragment.this.getContext();

                            g.a(context).b();
                            g.a(context).a();
                            g.a(context).a = new g.b_2() {
                                @Override
                                public void a() {
                                    Context context = TTSConfigFragment.this.getContext();
                                    g.a(context).a(context.getString(R.string.ttslib_test_result_tip));
                                    g.a(context).a = null;
                                }
                            };
                            TTSConfigFragment.this.refreshItems();
                        }
                    });
                    break;
                case TTS_DOWNLOAD_VOICE:
                    g.f(context);
                    break;
                case TTS_GO_SYS_SETTING:
                    g.g(context);
                    break;
            }
        }
    }

    /**
     * Logs the engine-switch event, calls i on the g instance, and then installs the same
     * self-clearing callback that the voice dialog uses, which speaks the test tip once and then
     * sets the field back to null.
     */
    private void switchEngine() {
        Context context = getContext();

        MessageHelper.logEvent(context,
                       "Setting",
                       "点击切换TTS引擎",
                       "");

        g.a(context).i(context);
        g.a(context).a = new g.b_2() {
            @Override
            public void a() {
                Context context = TTSConfigFragment.this.getContext();
                g.a(context).a(context.getString(R.string.ttslib_test_result_tip));
                g.a(context).a = null;
            }
        };
    }

}
