// Stand-in for the app's servers, used for tests and local runs: one area of the replacement backend.
package stubs.backend;

import java.io.IOException;

/** One area of the stand-in backend; BackendServer asks each registered service in turn. */
public interface Service {
    /** Answers the call and returns true when the host and path are this service's, else returns false untouched. */
    boolean handle(Call call) throws IOException;
}
