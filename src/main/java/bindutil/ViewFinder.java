package bindutil;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the hand-written bindings, handed on to ButterKnife's own helpers. A view that
 * is missing or of another type fails at once with the description of the field or method.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
