/*
 * Scans the pack directories known to a CacheCleaner and asks the bridge for the states of those
 * packs. run() first collects the packs whose path holds an assets directory, maps each to its
 * getPackInfo result, and hands that map to getPackStates. Results are handled on the executor
 * supplied by the monitor, with t6_2 on success and PackScanFailureListener on failure.
 */
package app.galtelio;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

import app.quiz.t6_2;

public final class InstalledPackScanner implements Runnable {
    public final InstalledPackMonitor scanner;

    public InstalledPackScanner(InstalledPackMonitor scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        InstalledPackMonitor scanner = this.scanner;
        AssetPackBridge service = (AssetPackBridge) scanner.bridgeProvider.a();
        CacheCleaner cache = scanner.cache;
        b8.l_2 executor_provider = scanner.executorProvider;
        HashMap packs = new HashMap();
        HashMap installed_map;
        b8.a0_2 logger = CacheCleaner.logger;
        installed_map = new HashMap();
        try {
            ArrayList files = (ArrayList) cache.listPackDirectories();
            Iterator fileIterator = files.iterator();

            while (fileIterator.hasNext()) {
                File file = (File) fileIterator.next();
                String path = cache.getPackPath(file.getName());
                PackLocation location = null;
                // A pack counts only if getPackPath returns a path and path/assets is a directory.
                // Otherwise it is skipped, with a log line when assets is missing.
                if (path != null) {
                    File assets_directory = new File(path, "assets");
                    if (assets_directory.isDirectory()) {
                        String canonicalPath = assets_directory.getCanonicalPath();
                        location = new PackLocation(0, path, canonicalPath);
                    } else {
                        logger.b("Failed to find assets directory: %s", assets_directory);
                    }
                }
                if (location != null) {
                    installed_map.put(file.getName(), location);
                }
            }
        } catch (IOException e) {
            // An IOException stops the scan, but packs found before it are still queried.
            logger.b("Could not process directory while scanning installed packs: %s", e);
        }

        // packs is keyed by pack name; with nothing found, an empty map is still sent.
        Iterator iterator = installed_map.keySet().iterator();
        while (iterator.hasNext()) {
            String packString = (String) iterator.next();
            packs.put(packString, cache.getPackInfo(packString));
        }

        Task task = service.getPackStates(packs);
        // The executor provider is asked separately for each listener.
        task.addOnSuccessListener((Executor) executor_provider.a(), new t6_2(cache))
                .addOnFailureListener((Executor) executor_provider.a(), new PackScanFailureListener());
    }
}
