package unnamed;

import java.util.ArrayList;

public final class SortOrderHelper {
    public static final SortOrderHelper INSTANCE = new SortOrderHelper();

    private SortOrderHelper() {
    }

    public static final void addNameSort(String order, ArrayList<AdRequestParams> list, ArrayList<AdRequestParams> tempList) {
        Preconditions.f(order, "order");
        Preconditions.f(list, "list");
        Preconditions.f(tempList, "tempList");
        AdRequestParams adRequestParams = null;
        if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.firstNameSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.firstNameSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.firstNameSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.secondNameSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.secondNameSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.secondNameSort, StringDecoder.a("", ""), list);
        } else if (StringUtils.B(order, StringDecoder.a("", ""), false, 2, null)) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.firstNameSort, order, list);
        } else if (StringUtils.B(order, StringDecoder.a("", ""), false, 2, null)) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.secondNameSort, order, list);
        }
        if (adRequestParams != null) {
            tempList.add(adRequestParams);
        }
    }

    public static final void addDateSort(String order, ArrayList<AdRequestParams> list, ArrayList<AdRequestParams> tempList) {
        Preconditions.f(order, "order");
        Preconditions.f(list, "list");
        Preconditions.f(tempList, "tempList");
        AdRequestParams adRequestParams = null;
        if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.dateSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.dateSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.dateSort, StringDecoder.a("", ""), list);
        } else if (StringUtils.B(order, StringDecoder.a("", ""), false, 2, null)) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.dateSort, order, list);
        }
        if (adRequestParams != null) {
            tempList.add(adRequestParams);
        }
    }

    public static final void addSizeSort(String order, ArrayList<AdRequestParams> list, ArrayList<AdRequestParams> tempList) {
        Preconditions.f(order, "order");
        Preconditions.f(list, "list");
        Preconditions.f(tempList, "tempList");
        AdRequestParams adRequestParams = null;
        if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.sizeSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.sizeSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.sizeSort, StringDecoder.a("", ""), list);
        } else if (StringUtils.B(order, StringDecoder.a("", ""), false, 2, null)) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.sizeSort, order, list);
        }
        if (adRequestParams != null) {
            tempList.add(adRequestParams);
        }
    }

    public static final void addTypeSort(String order, ArrayList<AdRequestParams> list, ArrayList<AdRequestParams> temp_list) {
        Preconditions.f(order, "order");
        Preconditions.f(list, "list");
        Preconditions.f(temp_list, "temp_list");
        AdRequestParams adRequestParams = null;
        if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.typeSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.typeSort, StringDecoder.a("", ""), list);
        } else if (Preconditions.b(order, StringDecoder.a("", ""))) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.typeSort, StringDecoder.a("", ""), list);
        } else if (StringUtils.B(order, StringDecoder.a("", ""), false, 2, null)) {
            adRequestParams = ItemFinder.findItem(AdsInitializer.typeSort, order, list);
        }
        if (adRequestParams != null) {
            temp_list.add(adRequestParams);
        }
    }
}
