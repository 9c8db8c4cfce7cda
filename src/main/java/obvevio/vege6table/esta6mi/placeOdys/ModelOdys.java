/*
 * Holds one catalog entry: name, description, image and file strings plus five favorite flags, of
 * which only the first is set by the constructor. Entries are stored in SharedPreferences as Gson
 * JSON and passed as an Intent extra through Serializable, so both forms depend on the field names
 * and types declared here.
 */
package obvevio.vege6table.esta6mi.placeOdys;

import java.io.Serializable;

/**
 * Gson reads and writes these fields by reflection, so renaming a field makes lists already stored
 * under the old name load with that field null or false.
 */
public class ModelOdys implements Serializable {
  private String nameModelerOdys;
  private String descriptionModelerOdys;
  private String imageModelerOdys;
  private String fileModelerOdys;
  /**
   * Favorite flag that the list screens set and compare by entry; an entry rebuilt by Gson from
   * JSON lacking this field comes back false, the boolean default.
   */
  private boolean favoritesBoolModelerOdys = false;
  
  /**
   * These extra flags have only getters and setters here; the constructor leaves them false.
   */
  private boolean favoritesBoolModelerOdys2 = false;
  private boolean favoritesBoolModelerOdys3 = false;
  private boolean favoritesBoolModelerOdys4 = false;
  private boolean favoritesBoolModelerOdys5 = false;
  
  /**
   * The fifth argument sets only the first favorite flag: new ModelOdys(n, d, i, f, true) yields
   * flags true, false, false, false, false.
   */
  public ModelOdys(String nameModelerOdys, String descriptionModelerOdys, String imageModelerOdys, String fileModelerOdys, boolean favoritesBoolModelerOdys) {
    this.nameModelerOdys = nameModelerOdys;
    this.descriptionModelerOdys = descriptionModelerOdys;
    this.imageModelerOdys = imageModelerOdys;
    this.fileModelerOdys = fileModelerOdys;
    this.favoritesBoolModelerOdys = favoritesBoolModelerOdys;
  }
  
  public String getNameModelerOdys() {
    return nameModelerOdys;
  }
  
  public void setNameModelerOdys(String nameModelerOdys) {
    this.nameModelerOdys = nameModelerOdys;
  }
  
  public String getDescriptionModelerOdys() {
    return descriptionModelerOdys;
  }
  
  public void setDescriptionModelerOdys(String descriptionModelerOdys) {
    this.descriptionModelerOdys = descriptionModelerOdys;
  }
  
  public String getImageModelerOdys() {
    return imageModelerOdys;
  }
  
  public void setImageModelerOdys(String imageModelerOdys) {
    this.imageModelerOdys = imageModelerOdys;
  }
  
  public String getFileModelerOdys() {
    return fileModelerOdys;
  }
  
  public void setFileModelerOdys(String fileModelerOdys) {
    this.fileModelerOdys = fileModelerOdys;
  }
  
  public boolean isFavoritesBoolModelerOdys() {
    return favoritesBoolModelerOdys;
  }
  
  public void setFavoritesBoolModelerOdys(boolean favoritesBoolModelerOdys) {
    this.favoritesBoolModelerOdys = favoritesBoolModelerOdys;
  }
  
  public boolean isFavoritesBoolModelerOdys2() {
    return favoritesBoolModelerOdys2;
  }
  
  public void setFavoritesBoolModelerOdys2(boolean favoritesBoolModelerOdys2) {
    this.favoritesBoolModelerOdys2 = favoritesBoolModelerOdys2;
  }
  
  public boolean isFavoritesBoolModelerOdys3() {
    return favoritesBoolModelerOdys3;
  }
  
  public void setFavoritesBoolModelerOdys3(boolean favoritesBoolModelerOdys3) {
    this.favoritesBoolModelerOdys3 = favoritesBoolModelerOdys3;
  }
  
  public boolean isFavoritesBoolModelerOdys4() {
    return favoritesBoolModelerOdys4;
  }
  
  public void setFavoritesBoolModelerOdys4(boolean favoritesBoolModelerOdys4) {
    this.favoritesBoolModelerOdys4 = favoritesBoolModelerOdys4;
  }
  
  public boolean isFavoritesBoolModelerOdys5() {
    return favoritesBoolModelerOdys5;
  }
  
  public void setFavoritesBoolModelerOdys5(boolean favoritesBoolModelerOdys5) {
    this.favoritesBoolModelerOdys5 = favoritesBoolModelerOdys5;
  }
}
