package unnamed;

import java.util.ArrayList;

public final class RequestFactory {
    public static final RequestFactory INSTANCE = new RequestFactory();

    private RequestFactory() {
    }

    public static final void addNameRequest(ArrayList<AdRequestParams> requestList, NameSource source, String order) {
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(order, "order");
        if (source != null) {
            CharSequence name = source.getName();
            if (name != null && name.length() != 0) {
                CharSequence value = source.getValue();
                if (value != null && value.length() != 0) {
                    AdConfig adConfig = new AdConfig(source.getName());
                    adConfig.getExtras().putString(StringDecoder.decode("", ""), source.getValue());
                    requestList.add(new AdRequestParams(RequestType.NAME, order, adConfig));
                }
            }
        }
    }

    public static final void addDefaultNameRequest(ArrayList<AdRequestParams> requestList, OrderSource source) {
        Preconditions.checkNotNullParameter(requestList, "requestList");
        addOrderRequest$default(requestList, source, null, 4, null);
    }

    public static final void addOrderRequest(ArrayList<AdRequestParams> requestList, OrderSource source, String order) {
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(order, "order");
        if (source != null) {
            CharSequence name = source.getName();
            if (name != null && name.length() != 0) {
                CharSequence value = source.getValue();
                if (value != null && value.length() != 0) {
                    AdConfig adConfig = new AdConfig(source.getName());
                    adConfig.getExtras().putString(StringDecoder.decode("", ""), source.getValue());
                    requestList.add(new AdRequestParams(RequestType.ORDER, order, adConfig));
                }
            }
        }
    }

    public static /* synthetic */ void addOrderRequest$default(ArrayList requestList, OrderSource source, String order, int mask, Object unused) {
        if ((mask & 4) != 0) {
            order = StringDecoder.decode("", "");
        }
        addOrderRequest(requestList, source, order);
    }

    public static final void addRecordRequest(ArrayList<AdRequestParams> requestList, RecordSource source, RecordOptions options, String order) {
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(order, "order");
        if (source != null) {
            CharSequence name = source.getName();
            if (name != null && name.length() != 0) {
                CharSequence value = source.getValue();
                if (value != null && value.length() != 0) {
                    AdConfig adConfig = new AdConfig(source.getName());
                    adConfig.getExtras().putString(StringDecoder.decode("", ""), source.getValue());
                    if (options != null) {
                        if (options.getPriority() != 0) {
                            adConfig.getExtras().putInt(StringDecoder.decode("", ""), options.getPriority());
                        }
                        options.getCallback();
                    }
                    requestList.add(new AdRequestParams(RequestType.RECORD, order, adConfig));
                }
            }
        }
    }

    public static final void addRecordDefault(ArrayList<AdRequestParams> requestList, RecordSource source, RecordOptions options) {
        Preconditions.checkNotNullParameter(requestList, "requestList");
        addRecordWithOptions$default(requestList, source, options, null, 8, null);
    }

    public static final void addRecordWithOptions(ArrayList<AdRequestParams> requestList, RecordSource source, RecordOptions options, String order) {
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(order, "order");
        if (source != null) {
            CharSequence name = source.getName();
            if (name != null && name.length() != 0) {
                CharSequence value = source.getValue();
                if (value != null && value.length() != 0) {
                    AdConfig adConfig = new AdConfig(source.getName());
                    adConfig.getExtras().putString(StringDecoder.decode("", ""), source.getValue());
                    if (options != null) {
                        if (options.getPriority() != 0) {
                            adConfig.getExtras().putInt(StringDecoder.decode("", ""), options.getPriority());
                        }
                        if (options.getMaxCount() != 0) {
                            adConfig.getExtras().putInt(StringDecoder.decode("", ""), options.getMaxCount());
                        }
                        options.getSettings();
                    }
                    requestList.add(new AdRequestParams(RequestType.RECORD_WITH_OPTIONS, order, adConfig));
                }
            }
        }
    }

    public static /* synthetic */ void addRecordWithOptions$default(ArrayList requestList, RecordSource source, RecordOptions options, String order, int mask, Object unused) {
        if ((mask & 8) != 0) {
            order = StringDecoder.decode("", "");
        }
        addRecordWithOptions(requestList, source, options, order);
    }

    public static final void addTagRequest(ArrayList<AdRequestParams> requestList, TagSource source) {
        Preconditions.checkNotNullParameter(requestList, "requestList");
        addTagWithOrder$default(requestList, source, null, 4, null);
    }

    public static final void addTagWithOrder(ArrayList<AdRequestParams> requestList, TagSource source, String order) {
        Preconditions.checkNotNullParameter(requestList, "requestList");
        Preconditions.checkNotNullParameter(order, "order");
        if (source != null) {
            CharSequence name = source.getName();
            if (name != null && name.length() != 0) {
                CharSequence value = source.getValue();
                if (value != null && value.length() != 0) {
                    AdConfig adConfig = new AdConfig(source.getName());
                    adConfig.getExtras().putString(StringDecoder.decode("", ""), source.getValue());
                    requestList.add(new AdRequestParams(RequestType.TAG, order, adConfig));
                }
            }
        }
    }

    public static /* synthetic */ void addTagWithOrder$default(ArrayList requestList, TagSource source, String order, int mask, Object unused) {
        if ((mask & 4) != 0) {
            order = StringDecoder.decode("", "");
        }
        addTagWithOrder(requestList, source, order);
    }
}
