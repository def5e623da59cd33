/*
 * Opens the time store, reads each record back as a writeUTF string and publishes the results in
 * shared statics for the score screen.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * The saved time record. MainCanvas.saveTimeRecord writes it with writeUTF.
 */
public final class RecordStore2 {

    public RecordStore store;
    public String storeName = "puzzleTime";
    public static int count = 0;
    public static String[] records = new String[0];

    /**
     * Reads every record into records; a failure is only logged.
     */
    public void load() {
        try {
            // true creates the store if it is missing, so a first run reads zero records.
            store = RecordStore.openRecordStore(storeName, true);
            // With no filter or comparator the records come back in an order the platform chooses.
            RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
            String[] read = new String[enumeration.numRecords()];
            for (int i = 0; i < read.length; i++) {
                byte[] bytes = enumeration.nextRecord();
                read[i] = new DataInputStream(new ByteArrayInputStream(bytes)).readUTF();
            }
            // records and count change only after every record has been read; a failure keeps the
            // earlier ones.
            records = read;
            count = read.length;
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Problem in loading record=" + e);
        }
    }
}
