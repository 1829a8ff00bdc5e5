/*
 * Node of a singly linked bucket chain used by ResultHashTable: a fixed key, a changeable value, a
 * check flag that lookups set, and the link to the next node.
 */
package custom_class;

public class LinkedHashEntry {
    private final int key;
    private int value;
 private boolean isCheck;
    private LinkedHashEntry next;
    /**
     * Package-private, so nodes are created within this package; each starts unchecked with no
     * successor.
     */
    LinkedHashEntry(int key, int value)
    {
        this.key = key;
        this.value = value;
isCheck = false;

        this.next = null;
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    public int getKey() {
        return key;
    }
    public boolean getIsCheck()
    {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck)
    {
        this.isCheck = isCheck;
    }

    public LinkedHashEntry getNext() {
        return next;
    }

    public void setNext(LinkedHashEntry next) {
        this.next = next;
    }
}
