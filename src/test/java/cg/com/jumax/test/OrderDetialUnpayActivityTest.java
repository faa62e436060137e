/*
 * Opens OrderDetialUnpayActivity directly from an explicit Intent, once for each page type from 1
 * to 4. For each type it checks through ShopUi that the recycler view shows a row with the given
 * goods name. All four pages are closed only after the loop, in tearDown.
 */
package cg.com.jumax.test;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.ShopUi;
import cg.com.jumax.utils.ActivityNavigator;

/** The sample order detail, which nothing in the app opens: it runs from its Intent, once per status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OrderDetialUnpayActivityTest {

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void eachStatusShowsItsSampleGoods() {
        for (int status = 1; status <= 4; status++) {
            // KEY_PAGE_TYPE carries the status that selects which variant of the page is built.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetialUnpayActivity.class)
                    .putExtra(ActivityNavigator.KEY_PAGE_TYPE, status);
            OrderDetialUnpayActivity page = ShopUi.build(OrderDetialUnpayActivity.class, intent);
            ShopUi.text(page.findViewById(R.id.recycler_view), "女士刺绣挎包");
        }
    }
}
