/*
 * Checks the page grid that menu item 1 toggles over the slider. It checks the number of rows,
 * each thumbnail and its number, and that a tap on a cell jumps the slider to that page.
 */
package ted.catalogos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

/** The grid of pages, four a row. */
public class GridTest extends AppTest {
    @Test
    public void theGridShowsEveryPageAndATapOpensIt() throws Exception {
        catalogpage p = download("127.0.0.1", true);
        shadowOf(activity).clickMenuItem(1);
        ViewGroup grid = (ViewGroup) p._customlistview1._asview().getObject();
        ViewGroup rows = (ViewGroup) grid.getChildAt(0);
        assertTrue(shown(grid));
        // Five pages at four per row give two rows: 4 in the first and 1 in the second.
        assertEquals(2, rows.getChildCount());
        ViewGroup[] cells = new ViewGroup[5];
        // Cell i is in row i / 4 and column i % 4; cell 4, the fifth page, is row 1, column 0.
        for (int i = 0; i < 5; i++) cells[i] = (ViewGroup) ((ViewGroup) ((ViewGroup) rows.getChildAt(i / 4)).getChildAt(0)).getChildAt(i % 4);
        await("the thumbnails", () -> {
            for (ViewGroup c : cells) if (((ImageView) c.getChildAt(0)).getDrawable() == null) return false;
            return true;
        });
        // Labels count from 1, so cell i shows i + 1.
        for (int i = 0; i < 5; i++) assertEquals(String.valueOf(i + 1), ((TextView) cells[i].getChildAt(1)).getText().toString());
        cells[4].performClick();
        await("page 5", () -> "Catalogo".equals(activity.getTitle().toString()));
        // The slider's index counts from 0, so page 5 is index 4.
        assertEquals(4, p._imageslider1._currentindex);
        assertFalse(shown(grid));
        shadowOf(activity).clickMenuItem(1);
        assertTrue(shown(grid));
    }
}
