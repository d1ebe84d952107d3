package bindutil;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of the bindings: ButterKnife's, which drops a click that comes before the
 * previous one has been handled. Subclasses supply doClick(View).
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
