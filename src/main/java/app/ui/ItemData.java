package app.ui;

/**
 * A blog post row. The constructor takes its values in another order than the fields are declared.
 */
public class ItemData {
		
		public String description, likes, commentCount, id, title, date, imageUrl;
		
		//CONSTRUCTOR
		public ItemData(String id, String imageUrl, String title, String description, String likes, String commentCount, String date){
			
			this.id = id;
			this.imageUrl = imageUrl;
			this.description = description;
			this.likes = likes;
			this.commentCount = commentCount;
			this.title = title;
			this.date = date;
		}
}
