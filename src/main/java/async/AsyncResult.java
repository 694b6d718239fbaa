package async;

/** A value that ValueProvider delivers asynchronously. */
public interface AsyncResult {
}
