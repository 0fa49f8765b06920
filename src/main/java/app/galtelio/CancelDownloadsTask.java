/*
 * Sends a cancel request for a list of module names. a() wraps each name in a Bundle under the key
 * module_name, then passes the list, the package name and default options to the service
 * connection, together with a SessionCallback that completes taskSource. A RemoteException is
 * logged and turned into a failure of that same source.
 */
package app.galtelio;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CancelDownloadsTask extends b8.b0_2 {
    public final ServiceClient service;
    public final TaskCompletionSource taskSource;
    public final List moduleNames;
    
    /**
     * source1 goes to the base class, while source2 is the one completed by the callback or on
     * error.
     */
    public CancelDownloadsTask(ServiceClient service, TaskCompletionSource source1, List moduleNames, TaskCompletionSource source2) {
        super(source1);
        this.moduleNames = moduleNames;
        this.taskSource = source2;
        this.service = service;
    }

    @Override
    public final void a() {
        ServiceClient service = this.service;
        List moduleNames = this.moduleNames;
        // The bundles keep the order of moduleNames, and an empty list still issues the call.
        ArrayList moduleList = new ArrayList<>(moduleNames.size());
        Iterator module = moduleNames.iterator();
        while (module.hasNext()) {
            String name = (String) module.next();
            Bundle bundle = new Bundle();
            bundle.putString("module_name", name);
            moduleList.add(bundle);
        }
        try {
            ((b8.t_2) service.connection.m).t0(
                    service.packageName,
                    moduleList,
                    ServiceClient.defaultOptions(),
                    new SessionCallback(service, this.taskSource));
        } catch (RemoteException e) {
            ServiceClient.logger.c(e, "cancelDownloads(%s)", this.moduleNames);
            this.taskSource.trySetException(new RuntimeException(e));
        }
    }
}
