/*
 * Decides on each launch whether to show a three-card onboarding or go straight to
 * DashboardActivity. An int preference under "SUCESS" records completion: initView reads it with a
 * default of 0, and onFinishButtonPressed writes 1. The intro therefore appears until the user
 * presses the finish button once.
 */
package place.sameer.com.nearbyplace.activity;

import android.content.Intent;
import android.os.Bundle;

import com.codemybrainsout.onboarder.AhoyOnboarderActivity;
import com.codemybrainsout.onboarder.AhoyOnboarderCard;
import com.galrofen.easy_preference.EasyPreference;
import com.beltavex.handylocation.R;

import java.util.ArrayList;
import java.util.List;

public class Splash extends AhoyOnboarderActivity {
    public static final String TAG = Splash.class.getSimpleName();
    int value=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    public void initView(){
        // Any value other than 1, including the default 0 on first launch, shows the intro.
        value= EasyPreference.with(this).getInt("SUCESS",0);
        if(value==1){
            Intent intent = new Intent(this, DashboardActivity.class);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so back from the dashboard does
            // not return to it.
            finish();
        }else{
            showIntro();
        }
    }
    public void showIntro() {

        AhoyOnboarderCard ahoyOnboarderCard1 = new AhoyOnboarderCard("Bank/ATM", "All Bank and ATM are sorted by your area location.", R.drawable.reward);
        AhoyOnboarderCard ahoyOnboarderCard2 = new AhoyOnboarderCard("Restaurants", "All restaurants are sorted by your area location.", R.drawable.food);
        AhoyOnboarderCard ahoyOnboarderCard3 = new AhoyOnboarderCard("Petrol", "All Petrol are sorted by your area location.", R.drawable.refuel);

        ahoyOnboarderCard1.setBackgroundColor(R.color.black_transparent);
        ahoyOnboarderCard2.setBackgroundColor(R.color.black_transparent);
        ahoyOnboarderCard3.setBackgroundColor(R.color.black_transparent);

        List<AhoyOnboarderCard> pages = new ArrayList<>();

        pages.add(ahoyOnboarderCard1);
        pages.add(ahoyOnboarderCard2);
        pages.add(ahoyOnboarderCard3);

        for (AhoyOnboarderCard page : pages) {
            page.setTitleColor(R.color.white);
            page.setDescriptionColor(R.color.grey_200);
        }

        setFinishButtonTitle("Get Started");
        showNavigationControls(true);
        setImageBackground(R.drawable.aakibbg);
        setInactiveIndicatorColor(R.color.white);
        setActiveIndicatorColor(R.color.white);

        setOnboardPages(pages);

    }

    @Override
    public void onFinishButtonPressed() {
        // Saving 1 before leaving makes later launches skip the intro in initView.
        EasyPreference.with(this).addInt("SUCESS",1).save();
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }

}
