/*
 * Deletes the on-disk data of one session when get() is called. The session record is fetched from
 * the SessionRegistry, and only statuses 4, 5 or 6 are accepted; any other throws
 * PackSessionException. The session directory is then removed if present, and for statuses 5 and 6
 * the staging directory is removed as well, after which null is returned.
 */
package app.galtelio;

public final class SessionDeleter implements Provider {
    public final int sessionId;
    public final Object source;

    public SessionDeleter(SessionRegistry source, int sessionId) {
        this.source = source;
        this.sessionId = sessionId;
    }

    public SessionDeleter(int sessionId, String tag) {
        this.source = tag;
        this.sessionId = sessionId;
    }

    @Override
    public final Object get() {
        SessionRegistry list = (SessionRegistry) source;
        int sessionId = this.sessionId;
        SliceRecord record = list.getSession(sessionId);
        PackSessionState fileRecord = record.fileRecord;
        int status = fileRecord.status;

        // For example, status 4 passes this check but keeps its staging directory below.
        boolean closedOrFailed = (status == 5 || status == 6 || status == 4) ? true : false;
        if (!closedOrFailed) {
            throw new PackSessionException(
                    String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(sessionId)),
                    sessionId);
        } else {
            CacheCleaner cache = list.cache;
            int bytesDownloaded = record.chunkNumber;
            long totalSessionBytes = fileRecord.totalBytes;
            String packName = fileRecord.packName;
            // Both directories are located through CacheCleaner from the record's chunkNumber,
            // total bytes and pack name.
            if (cache.getSessionDirectory(bytesDownloaded, totalSessionBytes, packName).exists()) {
                CacheCleaner.deleteRecursively(cache.getSessionDirectory(bytesDownloaded, totalSessionBytes, packName));
            }

            // status is read again from the record after the first deletion, so the staging
            // decision uses its current value.
            status = fileRecord.status;
            if ((status == 5 || status == 6) && cache.getStagingDirectory(bytesDownloaded, totalSessionBytes, packName).exists()) {
                CacheCleaner.deleteRecursively(cache.getStagingDirectory(bytesDownloaded, totalSessionBytes, packName));
            }
        }
        return null;
    }
}
