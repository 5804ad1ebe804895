/*
 * Shows a grid of nine square tiles, plays one shared bounce animation on them at start-up and
 * starts the AutoUpdate service. Each tile gets its own Rebound spring. Pressing a tile drives its
 * spring toward 1, which shrinks the tile. Lifting the finger drives the spring back to 0 and
 * opens the activity paired with that tile in bindSpring. The spring listener and the touch
 * listener for a tile share that one spring, so the tile's scale follows the end value last set by
 * touch.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.SquareLayout;
import com.allelia.stmtcmarathahalli.service.AutoUpdate;
import com.allelia.stmtcmarathahalli.util.BaseActivity;
import com.allelia.stmtcmarathahalli.util.CommonUtil;
import com.allelia.stmtcmarathahalli.util.MyBounceInterpolator;

/**
 * Activity whose content is the dashboard layout; it registers itself as the click listener of
 * every tile, while navigation is driven by the touch listeners set up in bindSpring.
 */
public class Dashboard extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.achans_message)
    SquareLayout achansMessage;
    @BindView(R.id.parish_directory)
    SquareLayout parishDirectory;
    @BindView(R.id.prayer_meeting)
    SquareLayout prayerMeeting;
    @BindView(R.id.birthday_anniversary)
    SquareLayout birthdayAnniversary;
    @BindView(R.id.committee_members)
    SquareLayout committeeMembers;
    @BindView(R.id.news_events)
    SquareLayout newsEvents;
    @BindView(R.id.lectionary)
    SquareLayout lectionary;
    @BindView(R.id.location)
    SquareLayout location;
    @BindView(R.id.dashboard)
    LinearLayout dashboard;
    @BindView(R.id.contact_us)
    SquareLayout contactUs;

    /**
     * One spring per tile, each created in onCreate and handed to bindSpring together with its
     * tile; a value of 0 means at rest and 1 means fully pressed.
     */
    private Spring spring1, spring2, spring3, spring4, spring5, spring6, spring7, spring8, spring9;

    @Override
    protected int getLayoutResource() {
        return R.layout.dashboard;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the annotated fields, and every animation, listener and spring step below
        // reads them, so this call must stay ahead of that code.
        ButterKnife.bind(this);

        // A single Animation instance is started on all nine tiles, so they bounce with the same
        // timing.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        CommonUtil.generateKey(this);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        achansMessage.startAnimation(myAnim);
        parishDirectory.startAnimation(myAnim);
        prayerMeeting.startAnimation(myAnim);
        birthdayAnniversary.startAnimation(myAnim);
        committeeMembers.startAnimation(myAnim);
        newsEvents.startAnimation(myAnim);
        lectionary.startAnimation(myAnim);
        location.startAnimation(myAnim);
        contactUs.startAnimation(myAnim);
        achansMessage.setOnClickListener(this);
        parishDirectory.setOnClickListener(this);
        prayerMeeting.setOnClickListener(this);
        birthdayAnniversary.setOnClickListener(this);
        committeeMembers.setOnClickListener(this);
        newsEvents.setOnClickListener(this);
        lectionary.setOnClickListener(this);
        location.setOnClickListener(this);
        contactUs.setOnClickListener(this);

        // All nine springs come from one SpringSystem, which advances them together.
        SpringSystem springSystem = SpringSystem.create();
        spring1 = springSystem.createSpring();
        spring2 = springSystem.createSpring();
        spring3 = springSystem.createSpring();
        spring4 = springSystem.createSpring();
        spring5 = springSystem.createSpring();
        spring6 = springSystem.createSpring();
        spring7 = springSystem.createSpring();
        spring8 = springSystem.createSpring();
        spring9 = springSystem.createSpring();

        // Each call pairs a spring, a tile and the activity class that tile opens, so a tile's
        // destination is changed here.
        bindSpring(spring1, achansMessage, AchanMessage.class);
        bindSpring(spring2, parishDirectory, ParishDirectory.class);
        bindSpring(spring3, prayerMeeting, PrayerMeeting.class);
        bindSpring(spring4, birthdayAnniversary, BirthdayAnniversary.class);
        bindSpring(spring5, committeeMembers, CommitteeMembers.class);
        bindSpring(spring6, newsEvents, NewsEvents.class);
        bindSpring(spring7, lectionary, Lectionary.class);
        bindSpring(spring8, location, Locations.class);
        bindSpring(spring9, contactUs, ContactUs.class);

        loadData();
    }

    /**
     * Runs on every onCreate; calling startService for a service that is already running delivers
     * another start request rather than creating a second instance.
     */
    private void loadData() {
        startService(new Intent(this, AutoUpdate.class));
    }

    /**
     * Wires two listeners to the same spring: the touch listener only sets end values, and the
     * spring listener turns each intermediate value into the tile's scale, giving a
     * press-and-release animation.
     */
    private void bindSpring(final Spring spring, final SquareLayout button, final Class targetClass) {
        spring.addListener(new SimpleSpringListener() {

            @Override
            public void onSpringUpdate(Spring spring) {
                // Maps spring value 0..1 linearly onto scale 1..0.8; for example, 0 gives full
                // size 1.0, 0.5 gives 0.9 and 1 gives 0.8.
                float mappedValue = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 1, 0.8);
                button.setScaleX(mappedValue);
                button.setScaleY(mappedValue);
            }

        });
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // On finger down the spring heads to 1, so the tile eases down toward 80%
                    // size.
                    case MotionEvent.ACTION_DOWN:
                        spring.setEndValue(1);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // On release the tile springs back to full size and the paired activity is
                        // started straight away.
                        spring.setEndValue(0);
                        startActivity(new Intent(Dashboard.this, targetClass));
                        return true;
                    // A cancelled gesture restores the tile but does not navigate.
                    case MotionEvent.ACTION_CANCEL:
                        spring.setEndValue(0);
                        return true;
                }
                // Other actions, such as moves, are also consumed, so this view keeps receiving
                // the rest of the gesture.
                return true;
            }
        });
    }
}
