/*
 * Groups brands under one letter. The outer object holds the letter and a list of brand entries,
 * each with an id, an icon and a name, all set and read through plain accessors with no checks.
 */
package cg.com.jumax.response;

import java.util.List;

public class BrandListResp {

  private String letter;
  /**
   * Null until setBrandArray is called; the getter returns this same list reference, not a copy.
   */
  private List<BrandArrayBean> BrandArray;

  public String getLetter() {
    return letter;
  }

  public List<BrandArrayBean> getBrandArray() {
    return BrandArray;
  }

  public void setLetter(String letter) {
    this.letter = letter;
  }

  public void setBrandArray(List<BrandArrayBean> BrandArray) {
    this.BrandArray = BrandArray;
  }

  public static class BrandArrayBean {

    private int brandId;
    private String icon;
    private String name;

    public int getBrandId() {
      return brandId;
    }

    public String getIcon() {
      return icon;
    }

    public String getName() {
      return name;
    }

    public void setBrandId(int brandId) {
      this.brandId = brandId;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    public void setName(String name) {
      this.name = name;
    }
  }
}
