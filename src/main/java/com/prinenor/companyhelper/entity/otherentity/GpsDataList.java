/*
 * Names a list of GpsData whose element type, fixed in the superclass, reflection can recover.
 */
package com.prinenor.companyhelper.entity.otherentity;

import java.util.ArrayList;

public class GpsDataList extends ArrayList<GpsData> {
}
