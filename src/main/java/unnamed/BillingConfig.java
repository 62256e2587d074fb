package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The premium products (monthly, yearly): their ids, analytics names and the premium status each gives. */
public class BillingConfig {

    public static String[] skus = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    public static String[] skuNames = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    /**
     * Each status matches the product at the same index in skus. CacheStore counts any status
     * above 0 as premium.
     */
    public static int[] skuStatuses = {1, 2};

    public static List<String> getSkuList() {
        // This returns a new list, so changes to it never reach skus.
        return new ArrayList<>(Arrays.asList(skus));
    }
}
