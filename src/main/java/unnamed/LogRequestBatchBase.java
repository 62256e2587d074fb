package unnamed;

import java.util.List;

/** A batch of log requests. */
abstract class LogRequestBatchBase {
    /**
     * Each subclass supplies its own list of requests for the batch.
     */
    public abstract List<LogRequest> getLogRequests();
}
