/*
 * Checks the screen for adding truths and dares. The text in the field is saved with the truth or
 * dare button, and the field is cleared. The list then shows the table of the button that was
 * tapped, and its delete buttons remove rows from it.
 */
package com.eldetro.ghosts.a2018truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Helper.DbHelper;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class AddTDTest extends GameTest {

    private static void add(AddTD screen, String text, int button) {
        ((EditText) screen.findViewById(R.id.addtdf)).setText(text);
        // The tapped button picks both the table the text is saved to and the table the list shows
        // afterwards.
        tap(screen.findViewById(button));
    }

    @Test
    public void typedTruthsAndDaresAreSavedClearedAndListed() {
        AddTD screen = open(R.id.addD, AddTD.class);
        ListView list = screen.findViewById(R.id.list);

        add(screen, "Sing a song", R.id.addtruth);
        assertEquals("", ((EditText) screen.findViewById(R.id.addtdf)).getText().toString());
        assertEquals(Arrays.asList("Sing a song"), rows(list));

        add(screen, "Hop on one foot", R.id.adddare);
        // The list now shows only the dare table, so the earlier truth is absent though still
        // stored.
        assertEquals(Arrays.asList("Hop on one foot"), rows(list));
    }

    @Test
    public void emptyFieldSavesNothingAndListsTheTable() {
        AddTD screen = open(R.id.addD, AddTD.class);
        ListView list = screen.findViewById(R.id.list);
        add(screen, "Sing a song", R.id.addtruth);

        // An empty field saves nothing, yet the dare button still switches the list to the dare
        // table, which is empty here.
        add(screen, "", R.id.adddare);
        assertEquals(Collections.emptyList(), rows(list));
        assertFalse(new DbHelper(screen).DareCheck());

        add(screen, "", R.id.addtruth);
        assertEquals(Arrays.asList("Sing a song"), rows(list));
        // Going back to the truth table shows the one truth saved earlier, and no empty row was
        // added.
        assertEquals(1, new DbHelper(screen).GetTruth().size());
    }

    @Test
    public void deleteRemovesTheRowAndReloadsItsOwnList() {
        AddTD screen = open(R.id.addD, AddTD.class);
        ListView list = screen.findViewById(R.id.list);
        add(screen, "Hop on one foot", R.id.adddare);
        add(screen, "Sing a song", R.id.addtruth);
        add(screen, "Tell a secret", R.id.addtruth);

        // After the last truth was added the list shows truths, so row 0 is "Sing a song", and the
        // list is reloaded from the truth table.
        deleteRow(list, 0);
        assertEquals(Arrays.asList("Tell a secret"), rows(list));

        // An empty dare entry is used only to switch the list to the dare table so that its single
        // row can be deleted.
        add(screen, "", R.id.adddare);
        deleteRow(list, 0);
        assertEquals(Collections.emptyList(), rows(list));
        assertFalse(new DbHelper(screen).DareCheck());
        // Deleting the dare leaves the truth table untouched.
        assertTrue(new DbHelper(screen).TruthCheck());
    }
}
