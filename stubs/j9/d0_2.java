// Stand-in for Firebase Auth's SignInMethodQueryResult: a() = getSignInMethods().
package j9;

import java.util.List;

public final class d0_2 {
    private final List<String> methods;

    public d0_2(List<String> methods) {
        this.methods = methods;
    }

    public List<String> a() {
        return methods;
    }
}
