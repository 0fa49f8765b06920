/*
 * Declares the calls a pack backend must offer: requesting and cancelling download sessions,
 * reporting progress and errors per session id, querying states for a map of packs, and deleting
 * packs.
 */
package app.galtelio;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.List;

public interface AssetPackBridge {
    public void cancelSession(int id);
    public void clearSessions();
    public void deletePacks(List packs);
    public Task getPackStates(HashMap packs);
    public void notifyError(int id, String error);
    public void notifyProgress(int id, int slice, String status, String info);
    public Task requestDownload(int id, int index, String url, String pack);
}
