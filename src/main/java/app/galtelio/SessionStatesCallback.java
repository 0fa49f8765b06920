/*
 * Answers a session-states query with a list built from selected pack states. For each Bundle in
 * the reply, it builds an AssetPackState for every listed pack name, using the client's progress
 * map, its state helper and a new StateCache. It takes one state from the resulting collection and
 * adds that state's g() value to the list when h() returns 1, 7, 2, 9 or 3. The list is set on the
 * completion source only after every Bundle has been read.
 */
package app.galtelio;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SessionStatesCallback extends TaskCallback {

    public final ServiceClient serviceClient;

    public SessionStatesCallback(ServiceClient serviceClient, TaskCompletionSource taskCompletionSource) {
        super(serviceClient, taskCompletionSource);
        this.serviceClient = serviceClient;
    }

    @Override
    public final void onGetSessionStates(ArrayList sessionStates) {
        super.onGetSessionStates(sessionStates);
        ArrayList activePacks = new ArrayList();
        Iterator it = sessionStates.iterator();
        while (it.hasNext()) {
            Bundle bundle = (Bundle) it.next();
            ServiceClient client = this.serviceClient;
            PackProgressMap packProgressMap = client.progressMap;
            // A fresh StateCache for each Bundle, shared by all packs named in that Bundle.
            packstate.StateCache stateCache = new packstate.StateCache();
            List<String> stringArrayList = bundle.getStringArrayList("pack_names");
            HashMap packStates = new HashMap();
            int size = stringArrayList.size();
            for (int i = 0; i < size; i++) {
                String packName = stringArrayList.get(i);
                packStates.put(packName, AssetPackState.c(bundle, packName, packProgressMap, client.stateHelper, stateCache));
            }
            // Only one state per Bundle is examined, even when the Bundle names several packs;
            // which one depends on the iteration order of the collection's packStates map.
            AssetPackState assetPackState = (AssetPackState) new PackStateCollection(bundle.getLong("total_bytes_to_download"), packStates).packStates.values().iterator().next();
            if (assetPackState == null) {
                Object[] args = new Object[0];
                ServiceClient.logger.logError("onGetSessionStates: Bundle contained no pack.", args);
            }
            int status = assetPackState.h();
            if (status == 1 || status == 7 || status == 2 || status == 9 || status == 3) {
                activePacks.add(assetPackState.g());
            }
        }
        this.completionSource.trySetResult(activePacks);
    }
}
