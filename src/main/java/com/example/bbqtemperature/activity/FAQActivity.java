/*
 * Shows a help screen of fixed question-and-answer entries. onCreate sets the title, makes the
 * back control call onBackPressed, builds the entry list and, on a fresh start only, places a
 * FragmentFAQ in the container. showFAQContent stacks a FragmentFAQContent for one list position
 * on top and records it on the back stack. onBackPressed therefore removes an open answer before
 * it closes the activity. The entries live in the activity and are handed out through getFaqList.
 */
package com.example.bbqtemperature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.bbqtemperature.fragment.FragmentFAQ;
import com.example.bbqtemperature.fragment.FragmentFAQContent;

import java.util.ArrayList;
import java.util.List;

import evrilia.com.easybbq.R;

public class FAQActivity extends BaseActivity {


    TextView tvTitle;
    FrameLayout container;
    private List<FAQ> faqList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.faq);

        // The on-screen back control goes through onBackPressed, so it also closes an open answer
        // first rather than finishing straight away.
        findViewById(R.id.more_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The list is rebuilt on every onCreate, including after rotation, so it exists even when
        // the fragments were restored instead of added again.
        faqList = new ArrayList<FAQ>();

        // The order of these adds fixes each entry's index, and that index is the position
        // showFAQContent takes, so the first entry is position 0.
        faqList.add(new FAQ("How do I know the measured temperature is accurate?",
                "Conduct an ice bath test with the thermometer.\n \nFill a cup with cold water and ice. Stir for about 15 seconds and then insert the thermometer probe into the center of the ice bath and sit gently for another 15 seconds.  Keep the probe surrounded by the ice water and constantly moving. \n \nAn accurate thermometer will read 32\u00b0F or 0\u00b0C depends on your temperature unit.\nFor a few degrees off, please check the ice water, make sure the tip of probe is in contact with the coldest part of the ice water.\n \nIf you experience a result that is significantly off 32\u00b0F or 0\u00b0C (20+ degree off) in an ice bath test, then the temperature sensor inside the probe may be permanently damaged, most common cause is water damage or overheating.\n"));
        faqList.add(new FAQ("To prevent product damage",
                "The electronic base unit will melt if placed on any hot surfaces.\n\nThe silicon handle of the probes will melt if placed into a fire or an enclosed grill with temperatures over 500\u00b0F.\n"));
        faqList.add(new FAQ("Probes are NOT waterproof",
                "Submerging probes into water while cleaning or cooking will permanently damage the probes.\n \nDo not use disherwasher to clean up the probes.\n \nTo clean up the probes, wipe them off with a damp cloth.\n"));
        faqList.add(new FAQ("If base unit fail to turn on",
                "In rare cases, the electronic base unit may fail to turn on when unused for a long time.\n\nTo fix Issue: (1)  Remove the battery from main unit and put aside for 5 minutes.  (2) Re-insert the batteries into the device the issue should be resolved.\n"));
        faqList.add(new FAQ("For more questions",
                "Please don\u2019t hesitate to contact our friendly support team, we are happy to answer any concerns you may have.\n \nPhone support: 555 010 0199, Monday to Friday, 8AM to 5PM, PST.\nEmail support: service@company.example , any time.\n"));

        // After recreation the fragment manager restores the container's fragments itself, and
        // adding one here too would stack a second list view.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new FragmentFAQ()).commit();
        }

    }

    /** Back pops a shown answer off the back stack; only the list view closes the activity. */
    @Override
    public void onBackPressed() {
        // Only transactions added with addToBackStack count here, which in this code are those
        // from showFAQContent.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the activity's own list rather than a copy, so a caller's changes are seen by every
     * later reader.
     */
    public List<FAQ> getFaqList() {
        return faqList;
    }

    public void showFAQContent(int position) {
        // The answer is added with add rather than replace, so the list stays underneath, and the
        // back stack entry lets popBackStack take the answer off again.
        getFragmentManager().beginTransaction()
                .add(R.id.container, FragmentFAQContent.getInstance(position))
                .addToBackStack(null).commit();
    }

    /**
     * As a non-static inner class, each entry keeps a reference to the enclosing activity and can
     * only be created through an instance of it.
     */
    public class FAQ {

        private String title;
        private String content;

        public FAQ(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
