/*
 * Offers a country button and a six-entry spinner for a sleep timer, storing the chosen value as
 * plain text in /sdcard/TvGo/sleep.txt. Selecting an entry overwrites the file with its number;
 * onCreate then reads the file back, stores the parsed number in the static sleep_time and moves
 * the spinner to the matching entry. The country button starts the "com.miritro.tvgoplus3.ULKELER"
 * activity with request code 999.
 */
package com.miritro.tvgoplus3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

   public class Ayarlar_yedek extends Activity {
	   
       Button country_button;
      private String array_spinner[]; 
      
     @Override
     public void onBackPressed() {
	 finish();
     }
      /**
       * Static, so the last value read survives across instances of this screen and stays
       * unchanged when a read fails.
       */
      static int sleep_time = 0;  

       @Override
       public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);  
           setContentView(R.layout.settings);
           
           country_button = (Button)findViewById(R.id.country_button);	
          country_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent01 = new Intent("com.miritro.tvgoplus3.ULKELER");
				Ayarlar_yedek.this.startActivityForResult(intent01,999);
			}
		});

          // Label order must match both the position-to-value mapping in onItemSelected and the
          // value-to-position mapping after the file read; inserting an entry shifts every index.
          array_spinner=new String[6];
          array_spinner[0]="Kapalı";   
               array_spinner[1]="5 dakika";
					array_spinner[2]="15 dakika";   
					array_spinner[3]="30 dakika";
					array_spinner[4]="45 dakika";
					array_spinner[5]="60 dakika";

          Spinner sp1 = (Spinner) findViewById(R.id.spinner1);
                   
          ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, array_spinner);
          sp1.setAdapter(adapter); 
          sp1.setOnItemSelectedListener(
                  new AdapterView.OnItemSelectedListener() {


					 @Override
					 public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
                          // Position 0 writes "0", so the first entry is stored as zero rather
                          // than as an empty file.
                          String dakika= "";
							if (position==0){dakika= "0";}
							if (position==1){dakika= "5";}
                      if (position==2){dakika= "15";}
                      if (position==3){dakika= "30";}
                      if (position==4){dakika= "45";}
                      if (position==5){dakika= "60";}

                       try {           
							// Each selection overwrites the file, e.g. position 3 writes "30".
							File myFile = new File("/sdcard/TvGo/sleep.txt");    
                        // mkdirs creates /sdcard/TvGo when it is missing; FileOutputStream then
                        // truncates, so the file holds only the latest value.
                        myFile.getParentFile().mkdirs();
                        myFile.createNewFile(); 
                       
                        FileOutputStream fOut = new FileOutputStream(myFile);
                    OutputStreamWriter myOutWriter = new
                    OutputStreamWriter(fOut);
                    myOutWriter.append(dakika);
                    
                    myOutWriter.close();  
                     
                    fOut.close();
                      
                  } catch (Exception e) {
                 
                      // Any failure is only reported as a short toast with the exception message.
                      Toast.makeText(getBaseContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                }

                          
                      }
                        
                      @Override
                      public void onNothingSelected(AdapterView<?> adapterView) {
                      }

                  });
          
          
          try {           
                    File myFile = new File("/sdcard/TvGo/sleep.txt");        
           	FileInputStream fIn = new FileInputStream(myFile); 
           	BufferedReader myReader = new BufferedReader( 
            	new InputStreamReader(fIn));
           	String aDataRow = "";
           	String aBuffer =  "";
                    
           	// Lines are concatenated without separators, so content split over lines "3" and "0"
           	// becomes "30".
           	while ((aDataRow = myReader.readLine()) != null)
           	{
           		aBuffer += aDataRow;   
           	} 
           	myReader.close();
             // parseInt runs before the position mapping, so empty or non-numeric content throws,
             // the empty catch swallows it and the spinner stays on entry 0. A number not in the
             // list, such as 20, sets sleep_time to 20 and leaves position 0.
             sleep_time = Integer.parseInt(aBuffer);
           
           
           	int sp1_pos = 0;
									if("".equals(aBuffer))
                            sp1_pos = 0;
										if("5".equals(aBuffer))
                            sp1_pos = 1;
                         if("15".equals(aBuffer))
                            sp1_pos= 2;
                         if("30".equals(aBuffer))
                            sp1_pos = 3;
                         if("45".equals(aBuffer))
                            sp1_pos = 4;
                         if("60".equals(aBuffer))
                            sp1_pos = 5;
                    
                         // Example: file content "45" gives sleep_time 45 and selects entry 4.
                         sp1.setSelection(sp1_pos);    

           	} catch (Exception e) {}
          
          
          
              
      } 
  
   }
