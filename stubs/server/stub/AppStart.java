// The start: the app as the device runs it. The launcher opens the splash; the device passes time,
// opens each screen the app starts (through the manifest), hands results back, picks the country
// named by -Dcountry (default Turkey) in the country list, presses back on the player, and prints
// each screen it reaches, until the channel screen. Run it as the README says.
package stub;

import android.app.Activity;
import android.widget.ListView;

import com.miritro.tvgoplus3.MediaPlayerView;
import com.miritro.tvgoplus3.Ulkeler;
import com.miritro.tvgoplus3.izle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Device device = new Device();
        device.browser("com.android.browser");
        String country = System.getProperty("country", "Turkey");
        Activity screen = device.launch();
        while (true) {
            Device.idle(2500);
            System.out.print(Device.screen(screen));
            if (screen instanceof izle) break;
            if (screen instanceof Ulkeler) {
                ListView list = ((Ulkeler) screen).getListView();
                int position = Arrays.asList(((Ulkeler) screen).ulke_adlari).indexOf(country);
                System.out.println("  (device: taps " + country + ")");
                list.performItemClick(null, position, position);
            } else if (screen instanceof MediaPlayerView) {
                System.out.println("  (device: back)");
                screen.onBackPressed();
            }
            Activity next = device.follow(screen);
            if (screen.isFinishing()) {
                Activity parent = device.back(screen);
                Device.idle(2500);
                if (next == null && parent != null) next = device.follow(parent);
            }
            if (next == null) break;
            screen = next;
        }
    }
}
