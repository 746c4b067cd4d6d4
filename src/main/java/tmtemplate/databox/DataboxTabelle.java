package tmtemplate.databox;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one table file: UTF-8, one row a line, fields separated by ";". A missing file is
 * an empty table.
 */
public class DataboxTabelle {

    private final File datei;
    final List<DataboxZeile> zeilen = new ArrayList<>();
    private boolean nichtPersistieren = false;

    DataboxTabelle(File datei) {
        this.datei = datei;
        if (datei.isFile()) {
            try {
                for (String zeile : Files.readAllLines(datei.toPath(), StandardCharsets.UTF_8)) {
                    if (!zeile.isEmpty()) {
                        zeilen.add(new DataboxZeile(zeile.split(";", -1)));
                    }
                }
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }

    /**
     * With true, add and remove no longer write the file.
     */
    public void setNichtPersistieren(boolean nichtPersistieren) {
        this.nichtPersistieren = nichtPersistieren;
    }

    public List<DataboxZeile> getZeilen() {
        return zeilen;
    }

    /**
     * A copy that may be iterated while rows are removed.
     */
    public List<DataboxZeile> getZeilenForUpdate() {
        return new ArrayList<>(zeilen);
    }

    /**
     * The row whose field 0 is the id, else null.
     */
    public DataboxZeile getObjById(String id) {
        for (DataboxZeile zeile : zeilen) {
            if (zeile.get(0).equals(id)) {
                return zeile;
            }
        }
        return null;
    }

    void speichern() {
        if (nichtPersistieren) {
            return;
        }
        List<String> text = new ArrayList<>();
        for (DataboxZeile zeile : zeilen) {
            text.add(String.join(";", zeile.felder));
        }
        try {
            Files.write(datei.toPath(), text, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
