// Stand-in: the decompiled name of androidx Fragment's hooks and getters, as this app's fragments
// call them. Each member hands on to the real androidx.fragment.app.Fragment.
package e.l.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class m extends Fragment {
    /** The view that P returned, null again once it is destroyed. */
    public View T;

    /** onCreateView's hook. */
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onDestroyView's hook. */
    public void Q() {
    }

    /** onResume's hook. */
    public void b0() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        T = P(inflater, container, savedInstanceState);
        return T;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Q();
        T = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        b0();
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Context k() {
        return getContext();
    }

    public final FragmentActivity l0() {
        return requireActivity();
    }

    public final Context m0() {
        return requireContext();
    }

    public final View n0() {
        return requireView();
    }

    public final void y0(Intent intent) {
        startActivity(intent);
    }
}
