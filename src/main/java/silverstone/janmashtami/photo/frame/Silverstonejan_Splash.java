/*
 * Shows the splash layout for 2.5 seconds, then opens Silverstonejan_SplashActivity and finishes,
 * so Back does not return here.
 */
package silverstone.janmashtami.photo.frame;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

public class Silverstonejan_Splash extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.silverstonejan_activity_splash2);

        // Only onFinish matters; the 1000 ms interval just drives an empty onTick.
        new CountDownTimer(2500, 1000)
        {
            public void onTick(long millisUntilFinished)
            {
            }
            public void onFinish()
            {
                Intent intent=new Intent(Silverstonejan_Splash.this,Silverstonejan_SplashActivity.class);
                startActivity(intent);

                finish();
            }
        }.start();

    }
}
