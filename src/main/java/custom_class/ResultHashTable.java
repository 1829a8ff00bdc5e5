/*
 * Fixed-size table of LinkedHashEntry chains where the bucket comes from one key and the stored
 * node key from another. put adds or updates nodes, checkValue finds unchecked nodes with a value
 * and marks them, setIsCheck sets a whole bucket's flags, and remove unlinks a node. Marks persist
 * between calls, so repeated checkValue calls move further along a chain until setIsCheck clears
 * them.
 */
package custom_class;

public class ResultHashTable {
    /**
     * This table's own modulus, the length of its array.
     */
    public int size;
    LinkedHashEntry[] table;

    public ResultHashTable(int result_size) {
        table = new LinkedHashEntry[result_size];
        size = result_size;
        for (int i = 0; i < result_size; i++)
            table[i] = null;
    }

    public int getSize() {
        return table.length;
    }

    /**
     * Example on a bucket holding (key 3, value 5) then (key 7, value 5): checkValue(k, 5, 7)
     * marks the first node and returns 5, a second call skips it, marks the second and returns -2,
     * and a third returns -1.
     */
    public int checkValue(int key, int v, int p) {
        // Bucket index is key modulo the array length, e.g. size 10 and key 23 give bucket 3.
        int hash = (key % size);
        if (table[hash] == null)
            return -1;
        else {
            LinkedHashEntry entry = table[hash];
            // skip entries with another value and entries with this value that were already checked
            while (entry != null && entry.getValue() != v
                    || entry != null && entry.getIsCheck() && entry.getValue() == v)
                entry = entry.getNext();
            if (entry == null)
                return -1;
            else {
                if (entry.getKey() == p && entry.getValue() == v) {
                    entry.setIsCheck(true);
                    return -2;
                } else {
                    if (entry.getValue() == v) {
                        entry.setIsCheck(true);
                        return entry.getValue();
                    } else {
                        return -1;
                    }
                }
            }
        }
    }
    /**
     * Returns the head of the bucket chain, not a node whose key matches.
     */
    public LinkedHashEntry getEntry(int key) {
        int hash = (key % size);
        if (table[hash] == null)
            return null;
        else {
            LinkedHashEntry entry = table[hash];
            return entry;
        }
    }
    /**
     * Returns true when a node for key_set starts the bucket or is appended, false when an
     * existing node's value is overwritten.
     */
    public boolean put(int key, int key_set, int value) {
        int hash = (key % size);
        if (table[hash] == null)
        {
            table[hash] = new LinkedHashEntry(key_set, value);
            return true;}
        else {
            LinkedHashEntry entry = table[hash];
            // Stops on the node with key_set or on the last node, so the append below goes to the
            // tail.
            while (entry.getNext() != null && entry.getKey() != key_set)
                entry = entry.getNext();
            if (entry.getKey() == key_set) {
                entry.setValue(value);
                return false;
            } else {
                entry.setNext(new LinkedHashEntry(key_set, value));
                return true;
            }
        }
    }


    public boolean setIsCheck(int key,  boolean value) {
        int hash = (key % size);
        if (table[hash] == null)
            return false;
        else {
            LinkedHashEntry entry = table[hash];
            entry.setIsCheck(value);
            while (entry.getNext() != null) {
                entry = entry.getNext();
                entry.setIsCheck(value);
            }
        }
        return true;
    }

    public void remove(int key_check, int key_del) {
        int hash = (key_check % size);
        if (table[hash] != null) {
            LinkedHashEntry prevEntry = null;
            LinkedHashEntry entry = table[hash];
            while (entry.getNext() != null && entry.getKey() != key_del) {
                prevEntry = entry;
                entry = entry.getNext();
            }
            if (entry.getKey() == key_del) {
                // Removing the head means the bucket slot itself must point past it.
                if (prevEntry == null) {
                    table[hash] = entry.getNext();
                } else {
                    prevEntry.setNext(entry.getNext());
                }

            }
        }
    }
}
