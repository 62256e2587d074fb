package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.activity.TTSConfigActivity;

public class RecordFragment extends ContentFragment implements ItemAdapter.ItemClickListener {
    ProfileAdapter adapter;
    List<ListItem> items = new ArrayList<>();
    RecyclerView recyclerView;
    
    private void bindRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_setting_list);
    }
    
    private void populateItems(List<ListItem> items) {
        Context ctx = getContext();
        items.clear();
        
        ListItem item = new ListItem();
        item.setViewType(0);
        item.setTitle(ctx.getString(R.string.read_text));
        item.setItemType(ItemType.O.ordinal());
        item.setIconRes(R.drawable.icon_10);
        items.add(item);
        
        item = new ListItem();
        item.setViewType(6);
        item.setTitle(ctx.getString(R.string.switch_engine));
        item.setItemType(ItemType.P.ordinal());
        item.setIconRes(R.drawable.icon_06);
        
        
        String engine = TtsManager.getEngineLabel(ctx);
        
        item.setDescription(engine);
        items.add(item);
        
        item = new ListItem();
        item.setViewType(0);
        item.setTitle(ctx.getString(R.string.install_tts));
        item.setItemType(ItemType.Q.ordinal());
        item.setIconRes(R.drawable.icon_09);
        items.add(item);
        
        item = new ListItem();
        item.setViewType(6);
        item.setIconRes(R.drawable.icon_12);
        item.setTitle(ctx.getString(R.string.choose_lang));
        item.setItemType(ItemType.R.ordinal());
        
        String lang = TtsManager.getVoiceLanguage(ctx);
        
        if (lang.equals("")) {//为空
            item.setDescription(getString(R.string.default_str));
        } else {
            String[] split = lang.split(StringDecryptor.decrypt("", ""));
            Locale CurLanguage = getResources().getConfiguration().locale;
            if (split.length == 1) {
                Locale l1 = new Locale(split[0]);
                item.setDescription(l1.getDisplayLanguage(CurLanguage));
            } else if (split.length > 1) {
                Locale l1 = new Locale(split[0], split[1]);
                item.setDescription(l1.getDisplayLanguage(CurLanguage) + StringDecryptor.decrypt("", "") + l1.getDisplayCountry(CurLanguage));
            } else {
                item.setDescription(lang);
            }
        }
        
        
        items.add(item);
        
        item = new ListItem();
        item.setViewType(0);
        item.setTitle(ctx.getString(R.string.install_data));
        item.setItemType(ItemType.S.ordinal());
        item.setIconRes(R.drawable.icon_13);
        items.add(item);
        
        item = new ListItem();
        item.setViewType(0);
        item.setTitle(ctx.getString(R.string.system_tts));
        item.setItemType(ItemType.T.ordinal());
        item.setIconRes(R.drawable.icon_14);
        items.add(item);
    }
    
    boolean showTtsSettings = false;
    
    private void setupList() {
        Context context = getContext();
        populateItems(items);
        adapter = new ProfileAdapter(context, items);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        
        if (showTtsSettings) {
            configureTts();
        }
    }
    
    private void configureTts() {
        Context context = getContext();
        MessageHelper.logEvent(context, StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), "");
        
        TtsManager.getInstance(context).chooseEngine(context);
        
        TtsManager.getInstance(context).pendingAction = new TtsManager.PendingAction() {
            @Override
            public void execute() {
                Context context = RecordFragment.this.getContext();
                TtsManager.getInstance(context).speakAsync(context.getString(R.string.speak_test));
                TtsManager.getInstance(context).pendingAction = null;
            }
        };
        
    }
    
    private void refreshItems() {
        populateItems(items);
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_list, container, false);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            TtsManager.getInstance(activity).setContext(activity);
        }
        
        bindRecyclerView(fragmentView);
        
        setupList();
        return fragmentView;
    }
    
    @Override
    public void onItemClick(ItemAdapter adapter, int position, Object entity) {
        if (position < 0) return;
        
        ListItem listItem = items.get(position);
        ItemType item = ItemType.fromOrdinal(listItem.getItemType());
        
        Context ctx = getActivity();
        
        if (item != ItemType.UNTRACKED) {
            MessageHelper.logEvent(getActivity(), StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), item.name(), null);
        }
        
        switch (item) {
            case O:
                TtsManager.getInstance(ctx).speakAsync(ctx.getString(R.string.speak_test));
                break;
            case S:
                TtsManager.installTtsData(ctx);
                break;
            case T:
                TtsManager.openTtsSettings(ctx);
                break;
            case P:
                TTSConfigActivity.start(ctx, true);
                
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                break;
            case Q:
                TtsManager.openTtsStore(ctx);
                break;
            case R: {
                TtsManager.getInstance(ctx).showVoiceLanguageDialog(ctx, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Context context = RecordFragment.this.getContext();
                        if (context == null) return;
                        
                        final WeakReference<Context> wrContext = new WeakReference<>(context.getApplicationContext());
                        
                        // 先关闭TextToSpeech语音引擎
                        TtsManager.getInstance(context).shutdownTts();
                        // 再初始化TextToSpeech语音引擎
                        TtsManager.getInstance(context).initTts();
                        
                        TtsManager.getInstance(context).pendingAction = new TtsManager.PendingAction() {
                            @Override
                            public void execute() {
                                Context context = wrContext.get();
                                if (context == null) return;
                                TtsManager.getInstance(context).speakAsync(context.getString(R.string.speak_test));
                                TtsManager.getInstance(context).pendingAction = null;
                            }
                        };
                        
                        refreshItems();
                        
                    }
                });
            }
            break;
            default:
                break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            showTtsSettings = bundle.getBoolean(StringDecryptor.decrypt("", ""), false);
        }
    }
    
    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.manage_text);
    }
    
}
