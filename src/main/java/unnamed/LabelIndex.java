/*
 * DataKey made of a label string and an integer index, both fixed at construction.
 */
package unnamed;

public final class LabelIndex extends DataKey {
    public final String label;
    public final int index;

    public LabelIndex(String label, int index) {
        this.label = label;
        this.index = index;
    }
}
