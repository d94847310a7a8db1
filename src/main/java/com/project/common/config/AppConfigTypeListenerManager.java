package com.project.common.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Static registry: listeners stay referenced until removeListener or clearListener, a listener
 * added twice runs twice, and one throwing does not stop the rest.
 */
public class AppConfigTypeListenerManager {

    private static List<OnAppConfigChange> changeList = new ArrayList<>();

    public static void addListener(OnAppConfigChange onAppConfigChange){

        changeList.add(onAppConfigChange);

    }

    public static void removeListener(OnAppConfigChange onAppConfigChange){

        changeList.remove(onAppConfigChange);

    }

    public static void toUpdateListener(){

        for (OnAppConfigChange onAppConfigChange : changeList){

            if(onAppConfigChange != null){
                try {
                    onAppConfigChange.onChange();
                }catch (Exception e){

                }
            }

        }

    }

    public static void clearListener(){
        try{

            changeList.clear();
        }catch (Exception e){

        }

    }

    public interface OnAppConfigChange {

        void onChange();

    }


}
