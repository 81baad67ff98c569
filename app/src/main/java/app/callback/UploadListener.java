/*
 * Callbacks for an upload task: init, task creation with its id, task progress, file upload
 * progress and result, and the final task result, each tagged with a result type.
 */
package app.callback;

import com.quavador.AIError;

public interface UploadListener {
    void onInit(int status, String message);

    void onTaskCreate(String resultType, String uuId, AIError error);

    void onTaskProcess(String resultType, int progress, AIError error);

    void onUploadFileProcess(String resultType, int progress);

    void onUploadFileResult(String resultType, String filePath, AIError error);

    void onTaskResult(String resultType, String result, AIError error);
}
