/*
 * Sets up ads, Realm and analytics at process start, then loads players per team, the save-teams
 * flag and the default Baba from private SharedPreferences into fields read through the getters.
 * saveConfig writes the same three keys back, and setters change only memory until it runs.
 */
package rro.br.com.babinhapro.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Baba;

public class BabinhaApplication extends Application {

    private int qtdPorTime;
    private boolean salvarTimes;
    private Baba baba;
    private String babaName;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Must run before loadConfig, which queries and writes the default Realm.
        Realm.init(this);
        this.loadConfig();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    }

    public void loadConfig() {
        try{
            SharedPreferences settings = getSharedPreferences("__appbabinha", Context.MODE_PRIVATE);
            // Absent keys fall back to 5 players per team and not saving teams.
            setQtdPorTime(settings.getInt("qtdPorTime", 5 ));
            setSalvarTimes(settings.getBoolean("salvarTimes", false));

            babaName = settings.getString("babaPadrao", null);
            if(babaName != null){
                // If the stored name matches no Baba, baba ends up null.
                setBaba(DAO.getBabaByNome(babaName));
            }else{

                // First run: a Baba named "BABA" is created in a write transaction, then
                // saveConfig stores the name so later launches take the lookup branch.
                Realm.getDefaultInstance().beginTransaction();
                baba = Realm.getDefaultInstance().createObject(Baba.class);
                babaName = "BABA";
                baba.setNome(babaName);
                Realm.getDefaultInstance().commitTransaction();

                saveConfig();
            }


        }catch (Exception e){
            // Any failure resets only these two values; baba and babaName keep whatever was
            // assigned before it.
            setQtdPorTime(5);
            setSalvarTimes(false);
            e.printStackTrace();
        }
    }

    public void saveConfig() {

        SharedPreferences settings = getSharedPreferences("__appbabinha", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("qtdPorTime", qtdPorTime);
        editor.putBoolean("salvarTimes", salvarTimes);
        // setBaba leaves babaName unchanged, so a new default Baba is stored only if setBabaName
        // is called too.
        editor.putString("babaPadrao", babaName);

        // Commit the edits!
        editor.commit();
        editor.apply();
    }

    public int getQtdPorTime() {
        return qtdPorTime;
    }

    public void setQtdPorTime(int qtdPorTime) {
        this.qtdPorTime = qtdPorTime;
    }

    public boolean isSalvarTimes() {
        return salvarTimes;
    }

    public void setSalvarTimes(boolean salvarTimes) {
        this.salvarTimes = salvarTimes;
    }

    public Baba getBaba() {
        return baba;
    }

    public void setBaba(Baba baba) {
        this.baba = baba;
    }

    public String getBabaName() {
        return babaName;
    }

    public void setBabaName(String babaName) {
        this.babaName = babaName;
    }
}
