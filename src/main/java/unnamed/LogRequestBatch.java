package unnamed;

import java.util.List;

final class LogRequestBatch extends LogRequestBatchBase {
    private final List<LogRequest> logRequests;

    LogRequestBatch(List<LogRequest> logRequests) {
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        } else {
            this.logRequests = logRequests;
        }
    }

    @Override
    public List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof LogRequestBatchBase) {
            LogRequestBatchBase batch = (LogRequestBatchBase) other;
            return this.logRequests.equals(batch.getLogRequests());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
