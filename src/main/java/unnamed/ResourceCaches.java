package unnamed;

public class ResourceCaches {
    ObjectPool<Entry> entryCache;
    ObjectPool<Entry> entryBackup;
    ObjectPool<Slot> slotCache;
    Slot[] slotArray;

    public ResourceCaches() {
        entryCache = new SimpleObjectPool<Entry>(0x100);
        entryBackup = new SimpleObjectPool<Entry>(0x100);
        slotCache = new SimpleObjectPool<Slot>(0x100);
        slotArray = new Slot[0x20];
    }
}
