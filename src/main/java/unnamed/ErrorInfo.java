package unnamed;

/** The error a Listener is handed with a value (null when there is none). */
public class ErrorInfo {
}
