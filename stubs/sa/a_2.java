// Stand-in for DynamicLink.Builder: c = its parameters; a() = buildShortDynamicLink().
package sa;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 {
    public final Bundle c = new Bundle();

    /** setDomainUriPrefix, whose argument the build dropped. */
    public a_2 b() {
        return this;
    }

    /** The short link is the "link" parameter as given, query and all. */
    public Task<d_2> a() {
        Uri link = c.getParcelable("link");
        return Tasks.forResult(new d_2(link));
    }
}
