package com.aldevia.main.models.json.response;

import java.net.URI;
import java.net.URISyntaxException;

public class VideoFileStorageResponse {
	
	/**
	 * There is no SerializedName here, so Gson matches JSON keys to these exact field names.
	 */
	private long ID;
	private String VideoFileStorageName;
	private String VideoFileStorageKey;
	private String Blob;
	private String fileName;
	
	public long getID(){
		return ID;
	}
	
	public String getVideoFileStorageName(){
		return VideoFileStorageName;
	}
	
	public String getVideoFileStorageKey(){
		return VideoFileStorageKey;
	}
	
	public String getBlob(){
		return Blob;		
	}
	
	/**
	 * Returns the Blob host from "core." onward; e.g. host "a.b.core.net" gives "core.net".
	 */
	public String getSuffix() throws URISyntaxException{
		//getting the part of the blob host starting at "core."
        String uri = new URI(Blob).getHost();
		// A host without "core." (the stand-in server of ServerSetting) is its own suffix.
		return uri.substring(Math.max(0, uri.indexOf("core.")));
	}
	
	public String getFileName() { return fileName; }

    public void setFileName(String fileName) { this.fileName = fileName; }
}
