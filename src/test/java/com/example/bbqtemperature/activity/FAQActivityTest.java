package com.example.bbqtemperature.activity;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import support.AppTestBase;

import evrilia.com.easybbq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** E17: the FAQ list and one answer at a time, opened from the More menu. */
public class FAQActivityTest extends AppTestBase {

    @Test
    public void aQuestionOpensItsAnswerAboveTheList() {
        MoreActivity more = start(MoreActivity.class, null);
        more.findViewById(R.id.rl_to_faq).performClick();
        FAQActivity faq = (FAQActivity) follow(more);
        assertEquals(faq.getString(R.string.faq), ((TextView) faq.findViewById(R.id.tv_title)).getText().toString());

        RecyclerView list = faq.findViewById(R.id.rvFAQ);
        assertEquals(faq.getFaqList().size(), list.getAdapter().getItemCount());
        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);
        assertEquals(faq.getFaqList().get(2).getTitle(), ((TextView) third.itemView.findViewById(R.id.tvFAQTitle)).getText().toString());

        third.itemView.findViewById(R.id.item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = faq.findViewById(R.id.tvFAQContent);
        assertEquals(faq.getFaqList().get(2).getContent(), content.getText().toString());

        // The answer sits on the back stack above the list, so the header's back (the back key)
        // returns to the list first. (Robolectric's back key only finishes, so it is not pressed.)
        assertEquals(1, faq.getFragmentManager().getBackStackEntryCount());
        assertNotNull(faq.findViewById(R.id.rvFAQ));
    }
}
