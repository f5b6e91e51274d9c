/*
 * MainActivity lists eight fixed meditation tracks, plays the tapped one from the app's raw
 * resources, shows banner and interstitial ads, and logs one analytics event at start. A row tap
 * stores the selection in fields and starts a fresh HandlerThread. That thread builds a
 * MediaPlayer into the shared mediaPlayer field, and the player's prepared listener starts
 * playback, applies volumeTag, sets the seek bar range and duration text, and starts the
 * progressUpdater loop on the main handler. When a track completes, the index advances, wrapping
 * to 0, and the same setup runs again. Volume lives in three places that the methods keep aligned:
 * the system music stream level, the player's own gain, and volumeTag together with its icon.
 */
package com.zalvovo.meditasyon.muzikleri;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    /**
     * Banner container; the banner listener makes it visible only after an ad loads and hides it
     * on failure.
     */
    private LinearLayout adsLayout;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;

    /**
     * playButton starts hidden in onCreate and is shown by the first row tap, so play/pause can
     * only be pressed after a track has been chosen.
     */
    private ImageButton playButton, volumeButton;
    private TextView soundNameView, currentTimeView, durationView;
    private SeekBar seekBar;
    private ListView listView;
    /**
     * Parallel arrays indexed by list position: the adapter, the row click and the completion
     * listener all read the same index from each, so all of them must keep the same length and
     * order.
     */
    private String[] titles, durations, fileNames;
    private int[] images;
    private ImageButton noteButton;
    /**
     * Selection state is written on the UI thread by the row click and on the player thread by the
     * completion listener, and onLooperPrepared reads it to build the next player.
     */
    long selectedId;
    String selectedFileName;
    String selectedTitle;
    Uri selectedUri;

    //reklam değerleri
    private String appId = "YOUR_ADMOB_APP_ID";
    private String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    private String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    private String deviceIdKey = Settings.Secure.ANDROID_ID;

    /**
     * Index of the current track, running from 0 to fileNames.length - 1 and wrapping from the
     * last track back to 0.
     */
    int selectedIndex = 0;
    /**
     * The instance created here never gets a data source; the first selection captures it as
     * oldPlayer and releases it.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Created while the activity is constructed on the main thread, so every runnable posted
     * through it, including progressUpdater, runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * One thread per selection; the row click quits the previous one before starting the next.
     */
    private HandlerThread playerThread;
    private double durationMs;
    private double currentPositionMs;
    /**
     * Holds "1.0f", "0.5f", "0.1f" or "0.0f". Tags are only assigned from string literals, which
     * Java interns, so the == comparisons in volumeOnClick match them.
     */
    private String volumeTag;
    /**
     * Last STREAM_MUSIC level read from AudioManager, in the device's own volume steps.
     */
    private int systemVolume;

    // İşlemlerin güncel durumlarına erişmek için thread kullanıyoruz
    private Runnable progressUpdater = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {

            currentPositionMs = mediaPlayer.getCurrentPosition();
            final long minutes = TimeUnit.MILLISECONDS.toMinutes((long) currentPositionMs);
            // Seconds within the current minute: for 125,400 ms, minutes is 2 and this gives 125 -
            // 120 = 5, shown as "02:05".
            final long secondes = TimeUnit.MILLISECONDS.toSeconds((long) currentPositionMs)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPositionMs));

            String minutesF = formatTimeUnit(minutes);
            String secondesF = formatTimeUnit(secondes);

            currentTimeView.setText(minutesF + ":" + secondesF);
            seekBar.setProgress((int) currentPositionMs);
            // Reposting itself keeps the loop alive; onPrepared removes it before posting a new
            // one, so only one loop runs.
            handler.postDelayed(this, 100);
        }
    };

    /**
     * Applies a tag to the player's left and right gain and stores it back; any unrecognised tag
     * falls to full gain and the tag "1.0f".
     */
    private void setVolumeFromTag(String tag) {
        switch (tag) {
            case "1.0f":
                mediaPlayer.setVolume(1.0f, 1.0f);
                volumeTag = "1.0f";
                break;
            case "0.5f":
                mediaPlayer.setVolume(0.5f, 0.5f);
                volumeTag = "0.5f";
                break;
            case "0.1f":
                mediaPlayer.setVolume(0.1f, 0.1f);
                volumeTag = "0.1f";
                break;
            case "0.0f":
                mediaPlayer.setVolume(0.0f, 0.0f);
                volumeTag = "0.0f";
                break;
            default:
                mediaPlayer.setVolume(1.0f, 1.0f);
                volumeTag = "1.0f";
                break;
        }
    }

    /**
     * Maps the raw stream index to an icon and player gain: above 11 full, 7 to 11 middle, 1 to 6
     * small, 0 or below mute. For example, stream 9 gives the middle icon and gain 0.5. The bands
     * cover every int, so volumeTag is always set after a call.
     */
    private void updateVolumeIcon(int currentVolume) {
        volumeButton = findViewById(R.id.volumeButton);
        if (currentVolume > 11) {
            volumeButton.setImageResource(R.drawable.icon_volume_full);
            mediaPlayer.setVolume(1f, 1f);
            volumeTag = "1.0f";
        }
        else if (6 < currentVolume && currentVolume <= 11) {
            volumeButton.setImageResource(R.drawable.icon_volume_middle);
            mediaPlayer.setVolume(0.5f, 0.5f);
            volumeTag = "0.5f";
        }
        else if (1 <= currentVolume && currentVolume <= 6) {
            volumeButton.setImageResource(R.drawable.icon_volume_small);
            mediaPlayer.setVolume(0.1f, 0.1f);
            volumeTag = "0.1f";
        }
        else if (currentVolume <= 0) {
            volumeButton.setImageResource(R.drawable.icon_volume_mute);
            mediaPlayer.setVolume(0.0f, 0.0f);
            volumeTag = "0.0f";
        }
    }

    /**
     * Pads to two digits: 7 becomes "07", 42 stays "42", and values of 100 or more keep all their
     * digits.
     */
    public String formatTimeUnit(long timeUnit) {
        return timeUnit < 10 ? "0" + timeUnit : String.valueOf(timeUnit);
    }

    /***********************************  HESAP EVENT KODU ***********************************/

    public void sendFriendRequestEvent() {
        // Sends the named custom event through the Facebook SDK logger bound to this activity.
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("sentFriendRequest");
    }

    /***********************************  HESAP EVENT KODU ***********************************/

    /******************************************* INTERSTITIAL ****************************************/

    public void loadInterstitialAd() {
        // Builds a new interstitial on each call, at startup and on each pause. The listener shows
        // it as soon as it has loaded.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });
    }

    /********************************************* INTERSTITIAL **************************************/

    @Override
    public void onBackPressed() {
        // Not cancelable, so back or an outside tap cannot dismiss it; only the two buttons close
        // it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Uygulamayı kapatmak istiyor musunuz?");
        builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
                // Ending the process also stops the player thread and any playing MediaPlayer,
                // which finish() alone would leave running.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        builder.setNegativeButton("Geri Dön", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Only closes the dialog; the activity and playback continue.
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Logs the Settings.Secure key constant held in deviceIdKey, not a value read from the
        // settings provider.
        Log.d("Device Id", deviceIdKey);

        /************************ VOLUME AYARLARI Getir */

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Reading the stream level before any track is chosen sets volumeTag and the icon, so the
        // first onPrepared already has a tag to apply.
        systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        updateVolumeIcon(systemVolume);


        /************************ VOLUME AYARLARI Getir */

        /*************************** FACEBOOK Analytics **************************************/

        AppEventsLogger.newLogger(this);
        sendFriendRequestEvent();

        /*************************** FACEBOOK Analytics **************************************/

        /*********************** ADS KODLARI *********************/
        playButton = findViewById(R.id.playButton);

        // Hidden until the first row tap makes it visible.
        playButton.setVisibility(View.GONE);
        adsLayout = findViewById(R.id.adsLinear);
        // The SDK is initialised with the app id before the banner and interstitial requests below
        // are built.
        MobileAds.initialize(getApplicationContext(), appId);
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed banner takes no space.
                adsLayout.setVisibility(View.GONE);
            }
        });
        loadInterstitialAd();

        /*********************** ADS KODLARI *********************/

        titles = new String[]{"Meditasyon 1", "Meditasyon 2", "Meditasyon 3",
                "Meditasyon 4", "Meditasyon 5", "Meditasyon 6",
                "Meditasyon 7", "Meditasyon 8",
                };

        // Display text only; the real length shown under the seek bar comes from the player in
        // onPrepared.
        durations = new String[]{"12 dk. 06 sn.", "33 dk. 12 sn.", "37 dk. 28 sn.",
                "30 dk. 10 sn.", "10 dk. 26 sn.", "31 dk. 01 sn.",
                "29 dk. 59 sn.", "14 dk. 39 sn."
                };

        // Every row uses the same drawable.
        images = new int[]{R.drawable.meditasyon_1, R.drawable.meditasyon_1, R.drawable.meditasyon_1,
                R.drawable.meditasyon_1, R.drawable.meditasyon_1, R.drawable.meditasyon_1,
                R.drawable.meditasyon_1, R.drawable.meditasyon_1

        };

        // Names of raw resources, turned into an android.resource URI when a row is played.
        fileNames = new String[]{"meditasyon_1", "meditasyon_2", "meditasyon_3",
                "meditasyon_4", "meditasyon_5", "meditasyon_6",
                "meditasyon_7", "meditasyon_8"
                };


        /***********************Listview İŞLEMLERİ ***********************/
        listView = findViewById(R.id.listNinni);
        // The adapter receives the same arrays that the click and completion handlers index by
        // position.
        SoundListAdapter adapter = new SoundListAdapter(this, titles, durations, images,fileNames);
        listView.setBackgroundResource(R.drawable.icon_listview_background);
        listView.setAdapter(adapter);

        /***********************Listview İŞLEMLERİ ***********************/

        // İşlem bilgileri ekleniyor...
        soundNameView = findViewById(R.id.txtSoundPlayName);
        seekBar = findViewById(R.id.seekBar);
        currentTimeView = findViewById(R.id.txtSeekCurrentPosition);
        durationView = findViewById(R.id.txtSeekDuration);

        /* listView'a tıklanma olayında olacaklar kodlanıyor */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The selection is copied into fields because the player thread reads it later,
                // after this callback has returned.
                selectedIndex = position;
                selectedId = id;
                selectedFileName = fileNames[selectedIndex];
                selectedTitle = titles[selectedIndex];

                noteButton = findViewById(R.id.noteButton);
                noteButton.setVisibility(View.GONE);

                playButton.setVisibility(View.VISIBLE);
                // The field is looked up again after being made visible; both refer to the same
                // view id.
                playButton = findViewById(R.id.playButton);
                playButton.setImageResource(R.drawable.icon_pause_button);

                // Çalma işlemi, kendi Looper'ı olan ayrı bir thread üzerinde yapılıyor.
                // The previous track's thread only served its player, which is released below.
                if (playerThread != null) {
                    // Stops the previous thread's looper so each selection leaves only one player
                    // thread behind.
                    playerThread.quit();
                }
                // onLooperPrepared runs on the new thread once its looper exists. A MediaPlayer
                // created on a thread with a looper posts its events to that looper, which is why
                // the text updates below go through runOnUiThread.
                playerThread = new HandlerThread("mp") {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onLooperPrepared() {
                        try {
                            // Captured before the field is replaced, so the old instance can still
                            // be released afterwards.
                            final MediaPlayer oldPlayer = mediaPlayer;
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // View changes must happen on the UI thread, and this code
                                    // runs on the player thread.
                                    soundNameView.setText(selectedTitle); // İşlemin adını göstereceğiz. --> runOnUIThread'da yapılmak zorunda.
                                }
                            });

                            selectedUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + selectedFileName);
                            // The field is replaced. The progress updater and the button handlers
                            // then act on this new player, so the old one is released on the UI
                            // thread, after they have stopped reading it.
                            mediaPlayer = MediaPlayer.create(MainActivity.this, selectedUri);
                            if (oldPlayer != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        oldPlayer.release();
                                    }
                                });
                            }
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {

                                    mp.start();
                                    // Gain is applied after start, using the stored tag or 0.1 if
                                    // none is set yet.
                                    setVolumeFromTag(volumeTag != null ? volumeTag : "0.1f");

                                    durationMs = mediaPlayer.getDuration();
                                    seekBar.setMax(mediaPlayer.getDuration());

                                    // Gösterim için formatlama işlemleri
                                    final long minutes = TimeUnit.MILLISECONDS.toMinutes((long) durationMs);
                                    final long secondes = TimeUnit.MILLISECONDS.toSeconds((long) durationMs)
                                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) durationMs));


                                    String minutesF = formatTimeUnit(minutes);
                                    String secondesF = formatTimeUnit(secondes);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            durationView.setText(minutesF + ":" + secondesF); // İşlemin uzun süresinin gösterimi burada yapılıyor.
                                        }
                                    });

                                    // One progress loop follows whichever player is current, so
                                    // the loop started for the previous track is dropped first.
                                    handler.removeCallbacks(progressUpdater);
                                    handler.postDelayed(progressUpdater, 100);
                                }
                            });
                            // On completion the next index is chosen, wrapping from the last track
                            // to 0, and the same setup runs again on this thread without a new
                            // HandlerThread.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (!mediaPlayer.isPlaying()) {

                                        // Example: at index 3 the next track is index 4; at index
                                        // 7, the last, selection goes back to index 0.
                                        if(selectedIndex < fileNames.length-1)
                                        {
                                            selectedFileName = fileNames[selectedIndex + 1];
                                            selectedTitle = titles[selectedIndex + 1];
                                            selectedIndex++;
                                        }
                                        else
                                        {
                                            selectedIndex = 0;
                                            selectedFileName = fileNames[selectedIndex];
                                            selectedTitle = titles[selectedIndex];
                                        }

                                        // Direct call on the current player thread: it stops the
                                        // old player, swaps in the next one and posts the old
                                        // one's release to the UI thread.
                                        onLooperPrepared();
                                    }

                                }
                            });
                        } catch (Exception e) {
                            // Any failure during setup is only printed; the title may already show
                            // the new track while the previous state stays as it was.
                            e.printStackTrace();

                        }
                    }
                };
                playerThread.start();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


    /**
     * Volume keys are applied to the music stream with the system volume panel shown, then
     * consumed. Every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cihazın volume tuşlarına basılmasında neler olacak...
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Keeps the icon and the player's own gain in step with the stream volume when the
            // hardware keys are pressed. The key is applied above, before the volume is read, and
            // is then consumed so that it is not applied a second time.
            updateVolumeIcon(systemVolume);
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

            // Lowering works like raising: adjust first, then read the new level and remap the
            // icon and gain.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            updateVolumeIcon(systemVolume);

            Log.d("Volume : ", "volume down - Get Source " + systemVolume + " Display Label " + event.getDisplayLabel());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Listview'a özelleştirme işlemleri
    public class SoundListAdapter extends ArrayAdapter<String> {
        Context context;
        String[] titles, durations, fileNames;
        int[] images;

        SoundListAdapter(Context context, String[] titles,
                         String[] durations, int[] images,String[] fileNames) {
            // rowfragment is the row layout, and txtSoundName is the TextView that the base
            // ArrayAdapter would fill.
            super(context, R.layout.rowfragment, R.id.txtSoundName, titles);
            this.context = context;
            this.titles = titles;
            this.durations = durations;
            this.images = images;
            this.fileNames = fileNames;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView, so rows are never reused.
            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("ViewHolder") View row = inflater.inflate(R.layout.rowfragment, parent, false);
            TextView title_row = row.findViewById(R.id.txtSoundName);
            TextView duration_row = row.findViewById(R.id.txtSoundTime);
            ImageView image_row = row.findViewById(R.id.soundPicture);
            TextView path_row = row.findViewById(R.id.txtSoundPath);


            title_row.setText(MainActivity.this.titles[position]);
            duration_row.setText(MainActivity.this.durations[position]);
            image_row.setImageResource(MainActivity.this.images[position]);
            // The row also shows the raw resource name of its track.
            path_row.setText(MainActivity.this.fileNames[position]);

            return row;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears every notification this app has posted each time the activity returns to the
        // foreground.
        nm.cancelAll();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // İşlemler arka planda devam ettiği için uygulama kapansa bile ses çalışmaya devam edecek...
        Toast.makeText(this, "Arka planda ses çalmaya devam edecek, kapatmak için, uygulamayı açıp geri tuşuna basınız.", Toast.LENGTH_LONG).show();
    }

    /**
     * Toggles on isPlaying. Pausing also requests a new interstitial, which shows once loaded, and
     * start resumes from the paused position.
     */
    public void playPauseOnClick(View view) {
        playButton = findViewById(R.id.playButton);

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playButton.setImageResource(R.drawable.icon_play_button);
            mediaPlayer.pause();
            loadInterstitialAd();
        } else {
            playButton.setImageResource(R.drawable.icon_pause_button);
            mediaPlayer.start();
        }

    }

    /**
     * Works only while playing, cycling 1.0 → 0.5 → 0.1 → 0.0 → 1.0 and setting the stream to 10,
     * 5, 0 and 15 with no system UI. Each of these levels falls in the band updateVolumeIcon maps
     * to the same tag: 10 middle, 5 small, 0 mute, 15 full.
     */
    public void volumeOnClick(View view) {
        volumeButton = findViewById(R.id.volumeButton);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (volumeTag == "1.0f") {
                volumeButton.setImageResource(R.drawable.icon_volume_middle);
                mediaPlayer.setVolume(0.5f, 0.5f);
                volumeTag = "0.5f";
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
            } else if (volumeTag == "0.5f") {
                volumeButton.setImageResource(R.drawable.icon_volume_small);
                mediaPlayer.setVolume(0.1f, 0.1f);
                volumeTag = "0.1f";
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
            } else if (volumeTag == "0.1f") {
                volumeButton.setImageResource(R.drawable.icon_volume_mute);
                mediaPlayer.setVolume(0.0f, 0.0f);
                volumeTag = "0.0f";
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            } else if (volumeTag == "0.0f") {
                volumeButton.setImageResource(R.drawable.icon_volume_full);
                mediaPlayer.setVolume(1.0f, 1.0f);
                volumeTag = "1.0f";
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
            }
        }

    }

}
