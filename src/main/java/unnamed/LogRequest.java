package unnamed;

/** One log request of a LogRequestBatch. */
public class LogRequest {
}
