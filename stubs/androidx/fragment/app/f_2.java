// Stand-in for androidx Fragment under its minified name: the real lifecycle calls the minified hooks, and the fields mirror its view, manager, tag and arguments.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f_2 extends Fragment {
    /** The view y made (mView), null before that and once the view is destroyed. */
    public View J;
    /** The manager the fragment is added to (mFragmentManager), null once it is detached. */
    public m_2 w;
    /** Set by a B or D hook in place of its super call (mCalled). */
    public boolean H;
    /** The tag it was added with (mTag). */
    public String C;
    /** Its arguments (mArguments). */
    public Bundle e_4;

    public String s(int resId) {
        return getString(resId);
    }

    public Context q() {
        return getContext();
    }

    public Resources r() {
        return getResources();
    }

    public g_2 l() {
        return (g_2) getActivity();
    }

    public boolean t() {
        return isAdded();
    }

    public void S(Intent intent) {
        startActivity(intent);
    }

    public void P(Bundle args) {
        setArguments(args);
        e_4 = args;
    }

    public Context M() {
        return requireContext();
    }

    /** onAttach */
    public void w(Context context) {
        super.onAttach(context);
    }

    /** onCreate */
    public void x(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** onCreateView, without its saved state */
    public View y(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    /** onDetach */
    public void B() {
        super.onDetach();
    }

    /** onResume */
    public void D() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        w = new m_2(getParentFragmentManager());
        C = getTag();
        e_4 = getArguments();
        w(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        x(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return J = y(inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        J = null;
    }

    @Override
    public void onDetach() {
        H = false;
        B();
        if (H) super.onDetach();
        w = null;
    }

    @Override
    public void onResume() {
        H = false;
        D();
        if (H) super.onResume();
    }
}
