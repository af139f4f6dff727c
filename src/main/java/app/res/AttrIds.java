package app.res;

// Attribute resource ids grouped for styled attribute lookups.
public final class AttrIds {
    /**
     * Order matters for indexed lookups into the styled attributes.
     */
    public static final int[] styleAttrs = {16842931, 2130903596, 2130903597, 2130903598, 2130903647, 2130903657, 2130903658};
    public static final int[] colorAttrs = {2130903586, 2130903927};
}
