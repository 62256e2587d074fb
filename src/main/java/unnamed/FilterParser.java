package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

public class FilterParser {

    public static ArrayList<AdRequestParams> parseFirst(String json, ArrayList<AdRequestParams> output) {
        try {
            if (json != null && !json.equals("")) {
                JSONArray array = new JSONArray(json);
                ArrayList<AdRequestParams> excludeList = new ArrayList<>();

                for(int i = 0; i < array.length(); ++i) {
                    String option = array.getString(i);
                    FirstSourceMatcher.collectFirst(option, output, excludeList);
                    SecondSourceMatcher.collectFirst(option, output, excludeList);
                    ThirdSourceMatcher.collectFirst(option, output, excludeList);
                    FourthSourceMatcher.collectFirst(option, output, excludeList);
                    FifthSourceMatcher.collectFirst(option, output, excludeList);
                    SixthSourceMatcher.collectFirst(option, output, excludeList);
                }

                output.clear();
                output.addAll(excludeList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    public static ArrayList<AdRequestParams> parseSecond(String json, ArrayList<AdRequestParams> output) {
        try {
            if (json != null && !json.equals("")) {
                JSONArray array = new JSONArray(json);
                ArrayList<AdRequestParams> excludeList = new ArrayList<>();

                for(int i = 0; i < array.length(); ++i) {
                    String option = array.getString(i);
                    FirstSourceMatcher.collectSecond(option, output, excludeList);
                    FirstSourceMatcher.collectSecondExtra(option, output, excludeList);
                    SecondSourceMatcher.collectSecond(option, output, excludeList);
                    SecondSourceMatcher.collectSecondExtra(option, output, excludeList);
                    FifthSourceMatcher.collectSecond(option, output, excludeList);
                    FifthSourceMatcher.collectSecondExtra(option, output, excludeList);
                    ThirdSourceMatcher.collectSecond(option, output, excludeList);
                    FourthSourceMatcher.collectSecond(option, output, excludeList);
                }

                output.clear();
                output.addAll(excludeList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    public static ArrayList<AdRequestParams> parseThird(String json, ArrayList<AdRequestParams> output) {
        try {
            if (json != null && !json.equals("")) {
                JSONArray array = new JSONArray(json);
                ArrayList<AdRequestParams> excludeList = new ArrayList<>();

                for(int i = 0; i < array.length(); ++i) {
                    String option = array.getString(i);
                    FirstSourceMatcher.collectThird(option, output, excludeList);
                    SecondSourceMatcher.collectThird(option, output, excludeList);
                    ThirdSourceMatcher.collectThird(option, output, excludeList);
                    FourthSourceMatcher.collectThird(option, output, excludeList);
                    FifthSourceMatcher.collectThird(option, output, excludeList);
                }

                output.clear();
                output.addAll(excludeList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }
}
