/*
 * Unwraps a response whose payload sits under the key d into a user's height, weight, measurement
 * type and user id.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMeasurement {

    @Expose
    @SerializedName("d")
  private UserMeasurementInfo info;

    public UserMeasurementInfo getUserMeasurementInfo(){return info;}

  public class UserMeasurementInfo{
      private long Userid;
      private int MeasurmentsType;
      private float Height;
      private float Weight;

       public float getHeight(){return Height;}
      public int getMeasurmentsType(){return MeasurmentsType;}
       public long getUserid(){return Userid;}
      public float getWeight(){return Weight;}


  }

}
