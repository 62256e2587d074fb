package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

public class KeyUtils {
    public static final String ROOT_KEY = StringDecoder.a("", "");
    public static final String GROUP_KEY = StringDecoder.a("", "");
    public static final String ITEM_KEY = StringDecoder.a("", "");
    public static final String SELECT_KEY = StringDecoder.a("", "");
    public static final String DEFAULT_KEY = StringDecoder.a("", "");
    private static final HashMap<String, LinkedHashMap<String, String>> settingsMap = new LinkedHashMap();
    private static String currentKey = StringDecoder.a("", "");
    private static final String[] groupNames = {StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", "")};
    private static final String[][] groupItems = {new String[]{StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", "")}, new String[]{StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", "")}, new String[]{StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", "")}, new String[]{StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", "")}};

    static {
        for (int i = 0; i < groupNames.length; i++) {
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            for (int j = 0; j < groupItems[i].length; j++) {
                linkedHashMap.put(groupItems[i][j], StringDecoder.a("", ""));
            }
            settingsMap.put(groupNames[i], linkedHashMap);
        }
    }

    public static String getSummary(String group) {
        Map linkedHashMap = settingsMap.get(group);
        return linkedHashMap != null ? buildSelection(linkedHashMap) : null;
    }

    public static View createGroupView(Context context, String group) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        for (final Map.Entry entry : settingsMap.get(group).entrySet()) {
            String key = (String) entry.getKey();
            if (!currentKey.equals(key)) {
                CheckBox checkBox = new CheckBox(context);
                final Map map = settingsMap.get(group);
                boolean checked = !StringDecoder.a("", "").equals((String) entry.getValue());
                checkBox.setTag(key);
                checkBox.setText(key);
                checkBox.setChecked(checked);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        Object tag = compoundButton.getTag();
                        if (tag instanceof String) {
                            map.put(KeyUtils.currentKey, null);
                            Map itemMap = map;
                            String itemKey = (String) tag;
                            String decodeKey = "";
                            String encoded = isChecked ? decodeKey : decodeKey;
                            if (isChecked) {
                                decodeKey = "";
                            }
                            itemMap.put(itemKey, StringDecoder.a(encoded, decodeKey));
                        }
                    }
                });
                linearLayout.addView(checkBox);
            }
        }
        return linearLayout;
    }

    public static View createRootView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        for (String group : settingsMap.keySet()) {
            Button button = new Button(context);
            button.setTag(group);
            button.setText(group);
            button.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    Object tag = view.getTag();
                    if (tag instanceof String) {
                        Context viewContext = view.getContext();
                        MaterialDialog.Builder createBaseDialog = MenuDialogs.createBaseDialog(viewContext);
                        createBaseDialog.customView(KeyUtils.createGroupView(viewContext, (String) tag), true);
                        createBaseDialog.show();
                    }
                }
            });
            linearLayout.addView(button);
        }
        return linearLayout;
    }

    public static String buildSelection(Map<String, String> map) {
        if (map != null) {
            String cached = (String) map.get(currentKey);
            if (TextUtils.isEmpty(cached)) {
                JSONArray array = new JSONArray();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    if (!currentKey.equals(key)) {
                        String value = entry.getValue();
                        if (!StringDecoder.a("", "").equals(value)) {
                            array.put(key);
                        }
                    }
                }
                String selection = array.toString();
                map.put(currentKey, selection);
                return selection;
            }
            return cached;
        }
        return null;
    }
}
