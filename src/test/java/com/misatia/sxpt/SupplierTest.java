/*
 * Robolectric tests that log in, open the supplier list from the mine tab and then one supplier's
 * documents, and check what tapping a document does in each state the test server gives it. The
 * first test hands a picker result straight to the detail activity and checks that the upload
 * reached the server. It then reopens the supplier, so the review state shown must come from the
 * server. The second test opens a document the server already holds as passed.
 */
package com.misatia.sxpt;

import static com.misatia.sxpt.Lists.column;
import static com.misatia.sxpt.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Opening an account with a supplier: the documents it asks for, viewed and uploaded. */
public class SupplierTest extends AppRun {

    @Test
    public void aMissingDocumentIsUploadedForTheSupplierToReview() {
        Screen list = click(click(login(), R.id.ib_mine), R.id.rl_supplier);
        assertEquals("SuppliersActivity", list.name());
        assertEquals(List.of("华东医药供应", "南方医药供应"), column(list.view(R.id.rv_suppliers), R.id.tv_name));

        Screen docs = tap(Lists.row(list.view(R.id.rv_suppliers), "华东医药供应"), list);
        assertEquals("SupplierDetActivity", docs.name());
        assertEquals("华东医药供应", text(docs.root(), R.id.tv_title));
        assertEquals(List.of("营业执照", "药品经营许可证", "GSP证书"), column(docs.view(R.id.rv_suppliers), R.id.tv_name));

        Screen picker = tap(Lists.row(docs.view(R.id.rv_suppliers), "药品经营许可证"), docs);   // not sent yet: pick a photo
        assertEquals("ImageGridActivity", picker.name());
        Intent picked = new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS,
                new ArrayList<>(List.of(new ImageItem(new File("stubs/server/files/splash.png").getAbsolutePath()))));
        // receiveResult pairs the intent the detail activity started with RESULT_CODE_ITEMS and
        // one ImageItem for a real file, so the detail activity's result handling runs as if a
        // photo had been picked.
        shadowOf(docs.activity).receiveResult(picker.activity.getIntent(), ImagePicker.RESULT_CODE_ITEMS, picked);
        // The result is handled on the detail activity, so that activity is settled again and its
        // Screen rebuilt before the rows are read.
        docs = settle(docs.activity);
        assertTrue(server.requests().contains("/accounts/uploadImgBySupplierId.do"));

        Screen choice = tap(Lists.row(docs.view(R.id.rv_suppliers), "药品经营许可证"), docs);   // now in review: view or send again
        assertEquals("SupplierDetActivity + TwoButtonDialog", choice.name());
        assertEquals("请您选择操作", text(choice.root(), R.id.dialog_txt_first));

        // Finishing drops the detail activity and the list it held, so the reopened screen can
        // offer the review dialog only if the server now returns the document as in review.
        docs.activity.finish();                                        // the server holds it
        Screen again = tap(Lists.row(list.view(R.id.rv_suppliers), "华东医药供应"), list);
        choice = tap(Lists.row(again.view(R.id.rv_suppliers), "药品经营许可证"), again);
        assertEquals("SupplierDetActivity + TwoButtonDialog", choice.name());
        Screen picture = click(choice, R.id.right_button);           // view it
        assertEquals("PicDetActivity", picture.name());
        assertEquals("药品经营许可证", text(picture.root(), R.id.tv_name));
        assertFalse(picture.view(R.id.iv_progress).isShown());         // the uploaded picture came from the server
        assertTrue(((android.widget.ImageView) picture.view(R.id.pv_img)).getDrawable() != null);
    }

    @Test
    public void aPassedDocumentOpensItsPicture() {
        Screen list = click(click(login(), R.id.ib_mine), R.id.rl_supplier);
        Screen docs = tap(Lists.row(list.view(R.id.rv_suppliers), "华东医药供应"), list);
        Screen picture = tap(Lists.row(docs.view(R.id.rv_suppliers), "营业执照"), docs);
        assertEquals("PicDetActivity", picture.name());
        assertEquals("营业执照", text(picture.root(), R.id.tv_name));
        assertFalse(picture.view(R.id.iv_progress).isShown());         // the document's picture came from the server
        assertTrue(((android.widget.ImageView) picture.view(R.id.pv_img)).getDrawable() != null);
    }

    /**
     * Settles the Screen passed as on rather than the clicked view, so a dialog or an activity
     * opened from it becomes the returned Screen, as in "SupplierDetActivity + TwoButtonDialog".
     */
    private Screen tap(View view, Screen on) {
        view.performClick();
        return settle(on.activity);
    }
}
